/*
 * Holds the home-ad state as statics shared by AdConfigLoader, FileDownloader and HomeAdsActivity.
 * init stores the host and cache directory, sets ready and starts AdConfigLoader. checkPic then
 * opens HomeAdsActivity for a cached picture on a random draw, or downloads the picture. A
 * preference named refetch marks a picture name to be downloaded again, and disable blocks later
 * openings. Every method that touches activity requires init to have run.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.util.Random;

/**
 * State of the home ad: AdConfigLoader fills it from the ad server's list, FileDownloader fetches the
 * picture and HomeAdsActivity shows it.
 */
public final class HomeAdManager {
    static final String TAG = "HomeAdManager";
    // The placement id is appended as the pd query value.
    public static final String baseUrl = "http://www.ads.example/GameHomeAds/list?pd=";
    public static String placementId;
    static Activity activity;
    static String cacheDir;
    static boolean ready;
    static boolean picEnabled;
    static String adUrl;
    static String clickUrl;
    static String packageName;
    static String picUrl;
    static String picName;
    static final Rect closeBounds = new Rect(0, 0, 0, 0);
    static final Rect linkBounds = new Rect(0, 0, 0, 0);
    static int randomModulus;
    static int randomThreshold;
    static int delayMs;
    static final Random random = new Random();

    public static void init(Activity host) {
        activity = host;
        File dir = host.getExternalCacheDir();
        // A null external cache directory leaves cacheDir null; checkPic then uses the app's files
        // directory under the bare picture name.
        cacheDir = dir == null ? null : dir.getPath();
        // ready is set before the loader starts, so a disable call made afterwards still wins.
        ready = true;
        new AdConfigLoader().start();
    }

    static void onConfigLoadDone() {
        Log.i(TAG, "ad config load finished");
    }

    static void canShowAd(LoadResult result) {
        Log.i(TAG, result.name());
    }

    private static SharedPreferences prefs() {
        return activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
    }

    // A picture that is there and not marked for fetching again is shown; any other is downloaded
    static void checkPic() {
        // Without a cache directory, FileDownloader gets the bare name as its target path, and the
        // existing file is looked up with getFileStreamPath.
        String path = cacheDir == null ? picName : cacheDir + "/" + picName;
        File file = cacheDir == null ? activity.getFileStreamPath(picName) : new File(path);
        if (file.exists() && !picName.equals(prefs().getString("refetch", null))) {
            // random.nextInt(m) already lies in 0 to m-1, so the modulo leaves it unchanged. With
            // m = 10 and a threshold of 3, draws 0 to 2 pass, about 30% of calls. m must be
            // positive or nextInt throws IllegalArgumentException, and ready being false blocks
            // the opening.
            if ((random.nextInt(randomModulus) % randomModulus < randomThreshold) && ready)
                openAdActivity();
        } else {
            // The mark is cleared before the download starts, so the freshly fetched file counts
            // as current on the next check.
            prefs().edit().remove("refetch").commit();
            new FileDownloader(picUrl, path).start();
        }
    }

    /**
     * Marks the current picture so that the next checkPic downloads it again instead of showing
     * it.
     */
    static void savePicName() {
        prefs().edit().putString("refetch", picName).commit();
    }

    /**
     * A package unknown to the package manager surfaces as NameNotFoundException, which maps to
     * false.
     */
    static boolean isPackageInstalled(String name) {
        try {
            activity.getPackageManager().getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static void openAdActivity() {
        activity.startActivity(new Intent(activity, HomeAdsActivity.class));
    }

    public static void disable() {
        ready = false;
    }

    /**
     * Reports a show of the current packageName through UrlReporter, so UrlReporter.init must have
     * set the report URL.
     */
    static void reportInflow() {
        UrlReporter.report("show", packageName);
    }

    /**
     * Reports a click of the current packageName in the same way.
     */
    static void reportOutflow() {
        UrlReporter.report("click", packageName);
    }
}
