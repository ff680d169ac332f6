/*
 * Finishes the activity hosting the ad view; AdImageView.closeAd posts it to the UI thread.
 */
package com.fenlatec.HotSpeed;

final class FinishTask
  implements Runnable
{
  final AdImageView adView;

  FinishTask(AdImageView adView)
  {
    this.adView = adView;
  }

  public final void run()
  {
    this.adView.activity.hostActivity.finish();
  }
}
