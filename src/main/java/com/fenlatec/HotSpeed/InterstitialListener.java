/*
 * Moves the owning ReloadingInterstitial's state on ad callbacks: a received ad turns Loading into
 * Ready, and a failure turns Loading into Failed. A callback in any other state changes nothing,
 * so an Idle reset by stopLoading is kept.
 */
package com.fenlatec.HotSpeed;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

final class InterstitialListener
  implements AdListener
{
  final ReloadingInterstitial owner;

  InterstitialListener(ReloadingInterstitial owner)
  {
    this.owner = owner;
  }

  public final void onDismissScreen(Ad ad)
  {
  }

  public final void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
  {
    if (this.owner.state == AdLoadState.Loading)
      this.owner.state = AdLoadState.Failed;
  }

  public final void onLeaveApplication(Ad ad)
  {
  }

  public final void onPresentScreen(Ad ad)
  {
  }

  public final void onReceiveAd(Ad ad)
  {
    if (this.owner.state == AdLoadState.Loading)
      this.owner.state = AdLoadState.Ready;
  }
}
