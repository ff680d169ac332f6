/*
 * Keeps one WebView laid over the activity's content. showTask loads the ad URL and reveals the
 * view, and hideTask hides it. Both are Runnables so that callers can post them to the UI thread.
 */
package com.fenlatec.HotSpeed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The slide ad: a web view over the game showing HomeAdManager.adUrl, hidden until shown.
 */
final class WebAdBanner {
    static WebView webView;

    static final Runnable showTask = () -> {
        // Does nothing before initialize, after destroy, or while no ad URL is set.
        if (webView != null && HomeAdManager.adUrl != null) {
            webView.loadUrl(HomeAdManager.adUrl);
            webView.setVisibility(View.VISIBLE);
        }
    };

    static final Runnable hideTask = () -> {
        if (webView != null)
            webView.setVisibility(View.GONE);
    };

    static void initialize(GameSceneActivity activity) {
        webView = new WebView(activity);
        webView.setVisibility(View.GONE);
        // addContentView places the view over the existing content, full width and as tall as its
        // page.
        activity.addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static void destroy() {
        if (webView != null) {
            // Nulling the field turns later show and hide tasks into no-ops.
            webView.destroy();
            webView = null;
        }
    }
}
