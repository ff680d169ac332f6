/*
 * The activity publishes itself in a static so that AdImageView and openHomeUrl can reach it.
 * onDestroy cancels the view's timer before releasing its bitmap.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shows the home ad's picture full screen until it is touched or its delay runs out.
 */
public class HomeAdsActivity extends Activity {
    static HomeAdsActivity hostActivity;
    AdImageView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdImageView closes through hostActivity, so it is set first.
        hostActivity = this;
        this.adView = new AdImageView(this, this);
        setContentView(this.adView);
        this.adView.scheduleAutoClose();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a scheduled close from firing after the bitmap is released.
        this.adView.timer.cancel();
        this.adView.recycleBitmap();
        super.onDestroy();
    }

    /**
     * Uses the most recently created instance and throws NullPointerException if none has been
     * created yet.
     */
    static void openHomeUrl() {
        hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HomeAdManager.clickUrl)));
    }
}
