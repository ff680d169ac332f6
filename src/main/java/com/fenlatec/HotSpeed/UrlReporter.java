/*
 * Keeps the report URL and sends each request from a new thread through NetworkUtil.fetchText,
 * discarding the reply. init sends the bare URL once as the launch report.
 */
package com.fenlatec.HotSpeed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Sends reports to the ad server's report URL off the UI thread; init reports the launch.
 */
final class UrlReporter {
    static String reportUrl;

    /**
     * init must run before report; otherwise reports go to a URL that begins with null.
     */
    static void init(Context context, String url) {
        reportUrl = url;
        send(url);
    }

    static void report(String action, String target) {
        // For example, report("show", "com.example.racer") sends reportUrl with
        // &action=show&ad=com.example.racer appended, so reportUrl must already hold a query.
        send(reportUrl + "&action=" + action + "&ad=" + target);
    }

    private static void send(final String url) {
        new Thread(() -> NetworkUtil.fetchText(url)).start();
    }

    static boolean isNetworkAvailable(Context context) {
        // No active network gives false; otherwise the result is whatever that network's
        // isConnected reports.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
