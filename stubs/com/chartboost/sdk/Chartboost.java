// Stand-in for the Chartboost SDK: no ad network; caching marks the more-apps page as ready, showing
// logs it and uses it up.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public final class Chartboost {
    private static final Chartboost shared = new Chartboost();
    private boolean cached;

    public static Chartboost sharedChartboost() {
        return shared;
    }

    public void onCreate(Context context, String appId, String appSignature) {
    }

    public void startSession() {
        Log.i("Chartboost", "session started");
    }

    public void cacheMoreApps() {
        // Unlike Chartboost, which first fetches the page over the network, this stub is ready at
        // once.
        this.cached = true;
    }

    public boolean hasCachedMoreApps() {
        return this.cached;
    }

    public void showMoreApps() {
        Log.i("Chartboost", "more apps shown");
        this.cached = false;
    }
}
