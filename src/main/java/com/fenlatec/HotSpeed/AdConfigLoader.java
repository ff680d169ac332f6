/*
 * Fetches the house-ad list on a background thread, copies the first usable entry into
 * HomeAdManager's static fields, then reports the outcome. The fetch is tried twice. If both tries
 * return null, it reports LOAD_AD_CONFIG_FAIL; otherwise it reports LOAD_AD_CONFIG_OK after the
 * loop. Each entry is a Map of strings. The first flag "1" entry that passes the SDK and installed
 * checks sets the image URL, the close and link bounds and the random show parameters, calls
 * checkPic and stops the loop. Both outcomes call onConfigLoadDone before canShowAd.
 */
package com.fenlatec.HotSpeed;

import android.os.Build;

import java.util.List;
import java.util.Map;

final class AdConfigLoader extends Thread
{
  public final void run()
  {
    List list = (List)NetworkUtil.fetchObject(HomeAdManager.baseUrl + HomeAdManager.placementId);
    if (list == null)
      list = (List)NetworkUtil.fetchObject(HomeAdManager.baseUrl + HomeAdManager.placementId);
    if (list == null)
    {
      HomeAdManager.onConfigLoadDone();
      HomeAdManager.canShowAd(LoadResult.LOAD_AD_CONFIG_FAIL);
    }
    else
    {
      int sdkVersion = Build.VERSION.SDK_INT;
      // Entries are walked in order. A failing entry, such as one with a missing key, a bad number
      // or a short comma list, is only logged, and the loop moves on to the next entry.
      for (int j = 0; j < list.size(); j++)
        try
        {
          Map entry = (Map)list.get(j);
          if ("1".equals(entry.get("flag")))
          {
            HomeAdManager.picEnabled = true;
            // Only the list's first entry supplies adUrl and the server settings, even when that
            // entry is then skipped.
            if (j == 0)
            {
              HomeAdManager.adUrl = (String)entry.get("date");
              AdSettings.applyServerSettings(HomeAdManager.activity, entry);
            }
            // Skip entries needing a newer SDK or whose package is already installed
            if ((Integer.parseInt((String)entry.get("v")) > sdkVersion) || (HomeAdManager.isPackageInstalled(HomeAdManager.packageName = (HomeAdManager.clickUrl = (String)entry.get("freeurl")).substring(HomeAdManager.clickUrl.lastIndexOf("id=") + 3))))
              continue;
            // picName is the text after the last slash, so "a/b/pic.png" gives "pic.png".
            HomeAdManager.picName = (HomeAdManager.picUrl = (String)entry.get("adurl")).substring(HomeAdManager.picUrl.lastIndexOf("/") + 1);
            // Each position string holds four comma-separated integers in left, top, right, bottom
            // order, in the 320x480 units that AdImageView maps touches into.
            String[] closePos = ((String)entry.get("closepos")).split(",");
            HomeAdManager.closeBounds.left = Integer.parseInt(closePos[0]);
            HomeAdManager.closeBounds.top = Integer.parseInt(closePos[1]);
            HomeAdManager.closeBounds.right = Integer.parseInt(closePos[2]);
            HomeAdManager.closeBounds.bottom = Integer.parseInt(closePos[3]);
            String[] freePos = ((String)entry.get("freepos")).split(",");
            HomeAdManager.linkBounds.left = Integer.parseInt(freePos[0]);
            HomeAdManager.linkBounds.top = Integer.parseInt(freePos[1]);
            HomeAdManager.linkBounds.right = Integer.parseInt(freePos[2]);
            HomeAdManager.linkBounds.bottom = Integer.parseInt(freePos[3]);
            // art holds modulus, threshold and delay. FileDownloader uses the first two as a show
            // chance, and AdImageView uses the third as the auto-close delay in milliseconds.
            String[] art = ((String)entry.get("art")).split(",");
            HomeAdManager.randomModulus = Integer.parseInt(art[0]);
            HomeAdManager.randomThreshold = Integer.parseInt(art[1]);
            HomeAdManager.delayMs = Integer.parseInt(art[2]);
            HomeAdManager.checkPic();
            break;
          }
          // A flag other than "1" clears picEnabled, and flag "0" still applies that entry's
          // settings.
          HomeAdManager.picEnabled = false;
          if ("0".equals(entry.get("flag")))
            AdSettings.applyServerSettings(HomeAdManager.activity, entry);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      HomeAdManager.onConfigLoadDone();
      HomeAdManager.canShowAd(LoadResult.LOAD_AD_CONFIG_OK);
    }
  }
}
