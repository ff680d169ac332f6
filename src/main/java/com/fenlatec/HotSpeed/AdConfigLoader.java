package com.fenlatec.HotSpeed;

import android.os.Build;

import java.util.List;
import java.util.Map;

final class AdConfigLoader extends Thread
{
  public final void run()
  {
    Object localObject = NetworkUtil.fetchObject(HomeAdManager.baseUrl + HomeAdManager.placementId);
    if (localObject == null)
      localObject = NetworkUtil.fetchObject(new StringBuilder(String.valueOf(HomeAdManager.baseUrl)).append(HomeAdManager.placementId).toString());
    if (localObject == null)
    {
      HomeAdManager.onConfigLoadDone();
      HomeAdManager.canShowAd(LoadResult.LOAD_AD_CONFIG_FAIL);
    }
    else
    {
      int i = Build.VERSION.SDK_INT;
      for (int j = 0; j < ((List)localObject).size(); j++)
        try
        {
          Map localMap = (Map)((List)localObject).get(j);
          if ("1".equals(localMap.get("flag")))
          {
            HomeAdManager.picEnabled = true;
            if (j == 0)
            {
              HomeAdManager.adUrl = (String)localMap.get("date");
              AdSettings.applyServerSettings(HomeAdManager.activity, localMap);
            }
            // Skip entries needing a newer SDK or whose package is already installed
            if ((Integer.parseInt((String)localMap.get("v")) > i) || (HomeAdManager.isPackageInstalled(HomeAdManager.packageName = (HomeAdManager.clickUrl = (String)localMap.get("freeurl")).substring(HomeAdManager.clickUrl.lastIndexOf("id=") + 3))))
              continue;
            HomeAdManager.picName = (HomeAdManager.loadAdsTag = (String)localMap.get("adurl")).substring(HomeAdManager.loadAdsTag.lastIndexOf("/") + 1);
            String[] arrayOfString1 = ((String)localMap.get("closepos")).split(",");
            HomeAdManager.topBannerBounds.left = Integer.parseInt(arrayOfString1[0]);
            HomeAdManager.topBannerBounds.top = Integer.parseInt(arrayOfString1[1]);
            HomeAdManager.topBannerBounds.right = Integer.parseInt(arrayOfString1[2]);
            HomeAdManager.topBannerBounds.bottom = Integer.parseInt(arrayOfString1[3]);
            String[] arrayOfString2 = ((String)localMap.get("freepos")).split(",");
            HomeAdManager.bottomBannerBounds.left = Integer.parseInt(arrayOfString2[0]);
            HomeAdManager.bottomBannerBounds.top = Integer.parseInt(arrayOfString2[1]);
            HomeAdManager.bottomBannerBounds.right = Integer.parseInt(arrayOfString2[2]);
            HomeAdManager.bottomBannerBounds.bottom = Integer.parseInt(arrayOfString2[3]);
            String[] arrayOfString3 = ((String)localMap.get("art")).split(",");
            HomeAdManager.randomModulus = Integer.parseInt(arrayOfString3[0]);
            HomeAdManager.randomThreshold = Integer.parseInt(arrayOfString3[1]);
            HomeAdManager.delayMs = Integer.parseInt(arrayOfString3[2]);
            HomeAdManager.checkPic();
            break;
          }
          HomeAdManager.picEnabled = false;
          if ("0".equals(localMap.get("flag")))
            AdSettings.applyServerSettings(HomeAdManager.activity, localMap);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      HomeAdManager.onConfigLoadDone();
      HomeAdManager.canShowAd(LoadResult.LOAD_AD_CONFIG_OK);
    }
  }
}
