// Stand-in for the game's ad server (www.ads.example), and for the AppFlood server's answers: on a
// loopback port it serves the home-ad list built from ads.txt (a Java-serialized List of
// Map<String,String>), ad.png for every .png, a plain page for every .html and the more-games page,
// and "0" for every other hit (the reports, the AppFlood requests). Each hit is logged and kept in
// hits. Runs and tests send the app's http URLs to it with http.proxyHost/http.proxyPort.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdServer {
    public static final List<String> hits = new CopyOnWriteArrayList<>();

    /** Starts the server on a free loopback port and returns the port. */
    public static int start(File data) throws IOException {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (String line : Files.readAllLines(data.toPath())) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            HashMap<String, String> entry = new HashMap<>();
            for (String pair : line.trim().split("\\s+"))
                entry.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            list.add(entry);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        byte[] listBody = bytes.toByteArray();
        byte[] picture = Files.readAllBytes(new File(data.getParentFile(), "ad.png").toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println("ad server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            hits.add(exchange.getRequestURI().toString());
            byte[] body;
            if (path.endsWith("/list"))
                body = listBody;
            else if (path.endsWith(".png"))
                body = picture;
            else if (path.endsWith(".html") || path.endsWith("/moregames"))
                body = ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            else
                body = "0".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ad server on 127.0.0.1:" + start(new File(args[0])));
    }
}
