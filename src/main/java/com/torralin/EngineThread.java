/*
 * Loads the quit ad on a background thread. Start records whether the ad is wanted and clears the
 * last path. run fetches the home-ad list, downloads the chosen entry's picture into the files
 * directory, and records its path and package. ShowQuitAd opens EngineAd only when that file
 * exists. Until run has finished, ShowQuitAd returns false.
 */
package com.torralin;

import android.app.Activity;
import android.content.Intent;

import com.fenlatec.HotSpeed.HomeAdManager;
import com.fenlatec.HotSpeed.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

/**
 * Loads the quit ad, one entry of the home-ad list, in the background; EngineAd shows it.
 */
public class EngineThread extends Thread {
    static boolean quitAd;
    static String adPath;
    static String packageName;
    private final Activity activity;
    private final int entry;

    private EngineThread(Activity activity, int entry) {
        this.activity = activity;
        this.entry = entry;
    }

    public static void Start(Activity activity, boolean quitAd, int entry) {
        EngineThread.quitAd = quitAd;
        // Clearing first means a picture from an earlier Start is never shown once a new load
        // begins or the ad is turned off.
        adPath = null;
        if (quitAd)
            new EngineThread(activity, entry).start();
    }

    @Override
    public void run() {
        try {
            List list = (List) NetworkUtil.fetchObject(HomeAdManager.baseUrl + HomeAdManager.placementId);
            // entry is an index into the fetched list. A null list, an index out of range or a
            // missing key ends in the catch block and leaves adPath null.
            Map ad = (Map) list.get(this.entry);
            String picture = (String) ad.get("adurl");
            String free = (String) ad.get("freeurl");
            // The file takes the last path segment of the picture URL; for example, a URL ending
            // in /img/quit.png is saved as quit.png.
            File file = new File(this.activity.getFilesDir(), picture.substring(picture.lastIndexOf('/') + 1));
            try (InputStream in = new URL(picture).openStream()) {
                // REPLACE_EXISTING lets a later load overwrite the same file.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Everything after the last id= in the free link becomes the package. A link without
            // id= gives -1 + 3 = 2, so substring then starts at index 2.
            packageName = free.substring(free.lastIndexOf("id=") + 3);
            // Set last, so adPath is non-null only when the download and the package name both
            // succeeded.
            adPath = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens EngineAd and returns true when the quit ad is on and loaded, else false.
     */
    public static boolean ShowQuitAd(Activity activity) {
        if (!quitAd || adPath == null || !new File(adPath).exists())
            return false;
        // The extras carry the picture path under adPath and the package under packetName.
        activity.startActivity(new Intent(activity, EngineAd.class).putExtra("adPath", adPath).putExtra("packetName", packageName));
        return true;
    }
}
