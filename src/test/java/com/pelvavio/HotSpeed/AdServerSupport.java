package com.pelvavio.HotSpeed;

import java.io.File;

import adserver.AdServer;

/** Starts the ad server stand-in once per JVM and points the JVM's http proxy at it. */
public final class AdServerSupport {
    public static void start() throws Exception {
        if (System.getProperty("http.proxyPort") == null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(AdServer.start(new File("stubs/ads.txt"))));
        }
    }
}
