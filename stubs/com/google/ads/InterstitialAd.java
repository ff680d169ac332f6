// Stand-in for the AdMob interstitial: no ad network; loadAd answers onReceiveAd, show logs.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
    private AdListener listener;

    public InterstitialAd(Activity activity, String unitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Called inside loadAd itself; AdMob answers later and can report a failure instead.
        this.listener.onReceiveAd(this);
    }

    public void show() {
        Log.i("AdMob", "interstitial shown");
        this.listener.onPresentScreen(this);
    }

    public void stopLoading() {
    }
}
