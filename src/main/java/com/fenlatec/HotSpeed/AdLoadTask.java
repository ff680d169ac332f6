/*
 * Starts one interstitial load. It marks the ad Loading and stamps the start time before issuing a
 * fresh request, so readers see Loading while the request runs.
 */
package com.fenlatec.HotSpeed;

import com.google.ads.AdRequest;

final class AdLoadTask implements Runnable {
    final ReloadingInterstitial ad;

    AdLoadTask(ReloadingInterstitial ad) {
        this.ad = ad;
    }

    public final void run() {
        this.ad.state = AdLoadState.Loading;
        this.ad.lastLoadTime = System.currentTimeMillis();
        this.ad.loadAd(new AdRequest());
    }
}
