/*
 * One shared holder keeps the current interstitial in an instance field, and a shared Random
 * serves percent draws.
 */
package com.fenlatec.HotSpeed;

import java.util.Random;

/**
 * Holds the AdMob interstitial that InterstitialManager.onResume creates, and the random draws of the
 * more-games choice.
 */
final class AdHelper {
    static final AdHelper instance = new AdHelper();
    static Random random = new Random();
    ReloadingInterstitial interstitial;

    /**
     * Returns a uniform value from 0 to 99; for example, a value below 50 comes up about half the
     * time.
     */
    static int randomPercent() {
        return random.nextInt(100);
    }

    /**
     * Does nothing until an interstitial has been stored.
     */
    void stopInterstitial() {
        if (this.interstitial != null)
            this.interstitial.stopLoading();
    }
}
