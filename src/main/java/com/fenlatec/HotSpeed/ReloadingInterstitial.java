/*
 * Tracks an interstitial ad's load state and reloads it on demand. InterstitialListener moves the
 * state from Loading to Ready or Failed. loadIfNeeded posts an AdLoadTask to the handler when a
 * reload is due, and stopLoading resets the state to Idle.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.os.Handler;

import com.google.ads.InterstitialAd;

public final class ReloadingInterstitial extends InterstitialAd
{
  /**
   * Created on the constructing thread, so posted load tasks run on that thread's looper.
   */
  Handler handler = new Handler();
  long lastLoadTime;
  AdLoadState state;

  public ReloadingInterstitial(Activity activity, String adUnitId)
  {
    super(activity, adUnitId);
    setAdListener(new InterstitialListener(this));
  }

  private void requestLoad()
  {
    this.handler.post(new AdLoadTask(this));
  }

  // Reload when idle, when a ready ad is older than 30 minutes, or 2 minutes after a failure
  public final void loadIfNeeded()
  {
    if ((this.state != null) && (this.state != AdLoadState.Idle))
    {
      if (this.state == AdLoadState.Ready)
      {
        if (System.currentTimeMillis() - this.lastLoadTime <= 1800000L)
          return;
        // requestLoad only posts a task and leaves state as Ready, so the Failed check below does
        // not post a second one.
        requestLoad();
      }
      if ((this.state == AdLoadState.Failed) && (System.currentTimeMillis() - this.lastLoadTime > 120000L))
        requestLoad();
    }
    else
    {
      requestLoad();
    }
  }

  public final void stopLoading()
  {
    super.stopLoading();
    this.state = AdLoadState.Idle;
  }
}
