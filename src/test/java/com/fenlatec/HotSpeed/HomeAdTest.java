/*
 * Robolectric tests of the home-ad path: unpacking game data and counting starts, the ad
 * activity's touch areas and auto-close, refetching an unreadable picture, disabling, the network
 * check, list filtering and load failure, refusing list replies of other classes, and downloading
 * without a cache directory. Most tests start from launch, which serves the list and picture from
 * the local AdServer.
 */
package com.fenlatec.HotSpeed;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.pelvavio.HotSpeed.Main;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HomeAdTest {
    @Test
    public void startUnpacksCountsReportsAndOpensTheHomeAd() throws Exception {
        // A file under the app's data directory; deleting it first shows that launch unpacks it.
        Path data = Path.of("/data/data/com.pelvavio.HotSpeed/gamedata/config.txt");
        Files.deleteIfExists(data);
        launch();
        assertEquals("level=1\n", Files.readString(data));
        assertTrue(logs("FlurryAgent").contains("RunGameRecord {count=1}"));
        // Launch also reports the inflow for the game's own package and picks racer.png from the
        // list.
        awaitHit("/inlineflow?pd=com.pelvavio.HotSpeed");
        assertEquals("racer.png", HomeAdManager.picName);
        // Overwriting before the next start checks that an existing file is kept rather than
        // unpacked again.
        Files.writeString(data, "kept");
        start().pause().stop();
        assertEquals("kept", Files.readString(data));
        // The second start counts 2, and stopping ends the Flurry session for Main.
        assertTrue(logs("FlurryAgent").containsAll(List.of("RunGameRecord {count=2}", "end session Main")));
    }

    private static HomeAdsActivity showAd() {
        return Robolectric.buildActivity(HomeAdsActivity.class).setup().get();
    }

    private static boolean touch(HomeAdsActivity ad, int x, int y) {
        AdImageView view = ad.adView;
        // Coordinates are given in picture pixels and multiplied by the view's scale factors, so
        // the same numbers hit the same areas on any screen size.
        return view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.scaleX, y * view.scaleY, 0));
    }

    @Test
    public void homeAdTouchAreasAndAutoClose() throws Exception {
        launch();
        HomeAdsActivity ad = showAd();
        awaitHit("action=show&ad=com.example.racer");
        // A touch at 160,200 lies in neither area, so it is not consumed and the activity stays
        // open.
        assertFalse(touch(ad, 160, 200) || ad.isFinishing());
        // A touch at 160,440 hits the link area: it closes the ad, opens the market link and
        // reports a click.
        assertTrue(touch(ad, 160, 440) && ad.isFinishing());
        awaitStarted("market://details?id=com.example.racer");
        awaitHit("action=click&ad=com.example.racer");
        ad = showAd();
        // A touch at 300,20 hits the close area and closes the ad without opening a link.
        touch(ad, 300, 20);
        assertTrue(ad.isFinishing());
        // A 10 ms delay makes a freshly shown ad close by itself.
        HomeAdManager.delayMs = 10;
        await(showAd()::isFinishing);
    }

    @Test
    public void unreadablePictureClosesAndIsFetchedAgain() throws Exception {
        launch();
        File picture = new File(HomeAdManager.cacheDir, HomeAdManager.picName);
        // Text in place of the picture makes the ad close at once. The following checkPic
        // downloads the picture again instead of showing the bad file, so the file ends up with
        // the stub picture's size.
        Files.writeString(picture.toPath(), "not a picture");
        assertTrue(showAd().isFinishing());
        HomeAdManager.checkPic();
        awaitStarted(HomeAdsActivity.class.getName());
        assertEquals(new File("stubs/ad.png").length(), picture.length());
    }

    @Test
    public void noHomeAdAfterHideHomeAds() throws Exception {
        Main main = launch();
        // After HideHomeAds, checkPic must not start the ad activity.
        main.HideHomeAds();
        HomeAdManager.checkPic();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void connectionFollowsTheNetwork() throws Exception {
        Main main = launch();
        assertTrue(main.IsConnectionVaild());
        // Removing the active network turns the connection check false.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(main.IsConnectionVaild());
    }

    @Test
    public void listSkipsInstalledAndNewerEntriesAndMayFail() throws Exception {
        Main main = launch();
        // Each row gives a package to install and the picture expected after reloading. With racer
        // installed, quit.png is chosen; with quit also installed, nothing is chosen and picName
        // stays null.
        String[][] cases = { { "com.example.racer", "quit.png" }, { "com.example.quit", null } };
        for (String[] installed : cases) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed[0];
            shadowOf(main.getPackageManager()).installPackage(info);
            HomeAdManager.picName = null;
            new AdConfigLoader().run();
            assertEquals(installed[1], HomeAdManager.picName);
        }
        awaitStarted(HomeAdsActivity.class.getName());
        // Setting the proxy port to 1 makes the list request fail, which must be logged as
        // LOAD_AD_CONFIG_FAIL; the previous value is restored in finally.
        String port = System.setProperty("http.proxyPort", "1");
        try {
            new AdConfigLoader().run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertTrue(logs(HomeAdManager.TAG).contains("LOAD_AD_CONFIG_FAIL"));
    }

    @Test
    public void listReplyOfOtherClassesIsNotRead() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A serialized list holding a Date gives a reply whose classes fetchObject must not
            // accept, so it returns null.
            out.writeObject(new ArrayList<>(List.of(new Date(0))));
        }
        // A loopback server on a free port answers every path with those bytes and is stopped in
        // finally.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            assertNull(NetworkUtil.fetchObject("http://127.0.0.1:" + server.getAddress().getPort() + "/list"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pictureWithoutCacheDirIsDownloadedOnNewerPlatforms() throws Exception {
        Main main = launch();
        // With a target SDK of 24 and no cache directory, the download goes to the files directory
        // under the bare picture name.
        main.getApplicationInfo().targetSdkVersion = 24;
        HomeAdManager.cacheDir = null;
        new FileDownloader(HomeAdManager.picUrl, HomeAdManager.picName).run();
        assertEquals(new File("stubs/ad.png").length(), main.getFileStreamPath(HomeAdManager.picName).length());
    }
}
