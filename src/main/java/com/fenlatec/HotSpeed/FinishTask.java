package com.fenlatec.HotSpeed;

final class FinishTask
  implements Runnable
{
  final AdImageView adView;

  FinishTask(AdImageView paramAdImageView)
  {
    this.adView = paramAdImageView;
  }

  public final void run()
  {
    this.adView.activity.hostActivity.finish();
  }
}
