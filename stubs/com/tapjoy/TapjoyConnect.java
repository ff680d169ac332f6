// Stand-in for the Tapjoy SDK: no offer server; a points query answers 0 points and the offers are
// logged.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public final class TapjoyConnect {
    private static TapjoyConnect instance;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect();
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void getTapPoints(TapjoyNotifier notifier) {
        // Answered inside this call and never fails, unlike Tapjoy's server query.
        notifier.getUpdatePoints("points", 0);
    }

    public void showOffers() {
        Log.i("Tapjoy", "offers shown");
    }
}
