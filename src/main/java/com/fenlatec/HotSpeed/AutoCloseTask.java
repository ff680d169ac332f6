/*
 * Closes its AdImageView when the auto-close delay elapses. It runs on the Timer thread, so
 * closeAd hands the finish to the UI thread.
 */
package com.fenlatec.HotSpeed;

import java.util.TimerTask;

final class AutoCloseTask extends TimerTask
{
  final AdImageView adView;

  AutoCloseTask(AdImageView adView)
  {
    this.adView = adView;
  }

  public final void run()
  {
    this.adView.closeAd();
  }
}
