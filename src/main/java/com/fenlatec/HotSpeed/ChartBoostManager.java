/*
 * Holds one shared Chartboost instance. initChartBoost obtains it, registers the activity and
 * starts a session. The other calls cache and show the more-apps page. prepareMoreApps and
 * showMoreApps use the instance without a null check, so initChartBoost must run first.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Chartboost's more-apps page, cached before it is shown.
 */
final class ChartBoostManager {
    static Chartboost chartboost;

    static void initChartBoost(Activity activity) {
        chartboost = Chartboost.sharedChartboost();
        chartboost.onCreate(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        chartboost.startSession();
    }

    static boolean isAvailable() {
        return chartboost != null;
    }

    /**
     * Returns what hasCachedMoreApps reports right after the cache request; the activity argument
     * is not used.
     */
    static boolean prepareMoreApps(GameSceneActivity activity) {
        cacheMoreApps();
        return chartboost.hasCachedMoreApps();
    }

    static boolean showMoreApps() {
        // Shows nothing and returns false when no page is cached.
        if (!chartboost.hasCachedMoreApps())
            return false;
        chartboost.showMoreApps();
        return true;
    }

    static void cacheMoreApps() {
        // Does nothing before initChartBoost, unlike prepareMoreApps and showMoreApps.
        if (chartboost != null)
            chartboost.cacheMoreApps();
    }
}
