/*
 * Loads the ad host's more-games page in a WebView, passing the placement id as pd.
 * UrlOverrideClient gets this activity, so it can call classifyUrl, loadUrlInBackground and
 * openUrl.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The ad host's more-games page; UrlOverrideClient routes the links it opens.
 */
public class MoreGameActivity extends Activity {
    static final String HOST = "www.ads.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new UrlOverrideClient(this));
        setContentView(webView);
        webView.loadUrl("http://" + HOST + "/GameHomeAds/moregames?pd=" + HomeAdManager.placementId);
    }

    /**
     * 2 for store links, 1 for other hosts' web links, 0 for the ad host's pages, -1 for the rest.
     */
    static int classifyUrl(String url) {
        // For example, a market link gives 2, an https page on another host gives 1, and an http
        // page on HOST gives 0. A mailto link, or text with no scheme, gives -1.
        Uri uri = Uri.parse(url);
        if ("market".equals(uri.getScheme()))
            return 2;
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme()))
            return -1;
        return HOST.equals(uri.getHost()) ? 0 : 1;
    }

    /**
     * Each call starts a new WebLoadThread, so the calling thread is not held while the page
     * loads.
     */
    void loadUrlInBackground(WebView webView, String url) {
        new WebLoadThread(this, webView, url).start();
    }

    void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
