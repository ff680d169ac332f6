/*
 * Fronts the more-apps and interstitial ads through static methods. prepareAds sets adState to 1
 * when either provider reports it prepared. showMoreApps picks one provider, records its ordinal
 * in providerIndex and returns whether it showed. onResume creates the shared
 * ReloadingInterstitial once and asks it to reload when due.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;

public final class InterstitialManager
{
  /**
   * Stays 0 until prepareAds finds a provider prepared, then becomes 1; callers read it through
   * getAdState.
   */
  private static int adState = 0;
  public static int providerIndex = 0;
  public static boolean enabled = true;

  public static void initAds(Activity activity)
  {
    ChartBoostManager.initChartBoost(activity);
  }

  public static final void prepareAds(GameSceneActivity activity)
  {
    adState = 0;
    if (ChartBoostManager.isAvailable())
      if (ChartBoostManager.prepareMoreApps(activity))
        adState = 1;
    if (AppFloodManager.isListAvailable())
      if (AppFloodManager.prepareList(activity))
        adState = 1;
  }

  public static boolean showMoreApps()
  {
    boolean shown = false;
    providerIndex = 0;
    // With both providers available, a percent below moreGameAdRate picks Chartboost. Otherwise a
    // second draw of at least 50 picks AppFlood; below 50, nothing is shown and false is returned.
    if ((ChartBoostManager.isAvailable()) && (AppFloodManager.isListAvailable()))
    {
      if (AdHelper.randomPercent() >= AdSettings.moreGameAdRate)
      {
        if (AdHelper.randomPercent() >= 50)
        {
          providerIndex = AdProvider.AppFlood.ordinal();
          shown = AppFloodManager.showList();
        }
      }
      else
      {
        providerIndex = AdProvider.Chartboost.ordinal();
        shown = ChartBoostManager.showMoreApps();
      }
    }
    else if (ChartBoostManager.isAvailable())
    {
      providerIndex = AdProvider.Chartboost.ordinal();
      shown = ChartBoostManager.showMoreApps();
    }
    else if ((AppFloodManager.isListAvailable()) && (AdHelper.randomPercent() >= AdSettings.moreGameAdRate))
    {
      providerIndex = AdProvider.AppFlood.ordinal();
      shown = AppFloodManager.showList();
    }
    return shown;
  }

  public static void refreshAds()
  {
    ChartBoostManager.cacheMoreApps();
  }

  public static int getAdState()
  {
    return adState;
  }

  public static void onResume(Activity activity)
  {
    // Created on the first resume and reused afterwards.
    if (AdHelper.instance.interstitial == null)
      AdHelper.instance.interstitial = new ReloadingInterstitial(activity, "YOUR_ADMOB_UNIT_ID");
    AdHelper.instance.interstitial.loadIfNeeded();
  }
}
