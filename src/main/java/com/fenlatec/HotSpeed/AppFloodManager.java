/*
 * Wraps the AppFlood list. prepareList stores the host and initializes the SDK, and showList opens
 * the list through the stored host once the SDK flag is set.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;

import com.appflood.AppFlood;
import com.appflood.c.c;

/**
 * AppFlood's ad list, available with a network once the SDK is initialized.
 */
final class AppFloodManager {
    private static Activity activity;

    /**
     * True once HomeAdManager.init has stored its activity and a network is connected; this does
     * not depend on prepareList having run.
     */
    static boolean isListAvailable() {
        return HomeAdManager.activity != null && UrlReporter.isNetworkAvailable(HomeAdManager.activity);
    }

    /**
     * Stores the host first so showList can use it, then returns c.a().b_3 as read right after the
     * initialize call.
     */
    static boolean prepareList(GameSceneActivity host) {
        activity = host;
        // com.appflood.c.c runs the init only once.
        AppFlood.initialize(host, "YOUR_APPFLOOD_APP_ID", "YOUR_APPFLOOD_APP_KEY", AppFlood.AD_ALL);
        return c.a().b_3;
    }

    static boolean showList() {
        // Returns false before any prepareList call, because activity is still null then.
        if (activity == null || !c.a().b_3)
            return false;
        AppFlood.showList(activity);
        return true;
    }
}
