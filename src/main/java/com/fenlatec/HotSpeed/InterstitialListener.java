package com.fenlatec.HotSpeed;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

final class InterstitialListener
  implements AdListener
{
  final ReloadingInterstitial owner;

  InterstitialListener(ReloadingInterstitial paramReloadingInterstitial)
  {
    this.owner = paramReloadingInterstitial;
  }

  public final void onDismissScreen(Ad paramAd)
  {
  }

  public final void onFailedToReceiveAd(Ad paramAd, AdRequest.ErrorCode paramErrorCode)
  {
    if (this.owner.state == AdLoadState.Loading)
      this.owner.state = AdLoadState.Failed;
  }

  public final void onLeaveApplication(Ad paramAd)
  {
  }

  public final void onPresentScreen(Ad paramAd)
  {
  }

  public final void onReceiveAd(Ad paramAd)
  {
    if (this.owner.state == AdLoadState.Loading)
      this.owner.state = AdLoadState.Ready;
  }
}
