package com.fenlatec.HotSpeed;

import java.util.TimerTask;

final class AutoCloseTask extends TimerTask
{
  final AdImageView adView;

  AutoCloseTask(AdImageView paramAdImageView)
  {
    this.adView = paramAdImageView;
  }

  public final void run()
  {
    this.adView.closeAd();
  }
}
