/*
 * Portrait-only activity that shows the authorize_dlg layout, with a Flurry session that opens in
 * onStart and closes in onStop.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.pelvavio.HotSpeed.R;

/**
 * Shows a fixed portrait layout.
 */
public class HighScoresActivity extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.authorize_dlg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        // The view event is logged each time the activity becomes visible, not once per creation.
        FlurryAgent.logEvent("OpenHighScoreView");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
