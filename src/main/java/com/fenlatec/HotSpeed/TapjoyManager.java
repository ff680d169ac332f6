/*
 * Connects to Tapjoy and requests the point total once per init. The answer is posted to the
 * activity's mainHandler. There it is logged at once if the activity's session has started, or
 * kept in pendingTapPoints for the activity to log later.
 */
package com.fenlatec.HotSpeed;

import android.content.Context;
import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

/**
 * The Tapjoy offer wall; the points it answers reach Flurry once the activity's session has started.
 */
final class TapjoyManager implements TapjoyNotifier {
    private final GameSceneActivity activity;

    private TapjoyManager(GameSceneActivity activity) {
        this.activity = activity;
    }

    static void init(GameSceneActivity activity, Context context) {
        TapjoyConnect.requestTapjoyConnect(context, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyManager(activity));
    }

    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
        final String points = String.valueOf(pointTotal);
        // Posting runs the sessionStarted check and the pendingTapPoints write on the handler's
        // thread rather than the thread that delivered the answer.
        this.activity.mainHandler.post(() -> {
            if (this.activity.sessionStarted)
                GameSceneActivity.logTapjoyTapPoints(points);
            else
                this.activity.pendingTapPoints = points;
        });
    }

    @Override
    public void getUpdatePointsFailed(String error) {
        Log.w("TapjoyManager", error);
    }

    static void showOffers() {
        TapjoyConnect.getTapjoyConnectInstance().showOffers();
    }
}
