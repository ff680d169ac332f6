/*
 * Keeps two ad settings in statics backed by a private preferences file. loadSettings reads them
 * back and counts one more start. applyServerSettings overwrites them from a server map and saves
 * both, so the next loadSettings returns the server's values.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Settings the ad server sends in its home-ad list, kept for the next start, and the start count.
 */
final class AdSettings {
    static final String RATE = "rate";
    static final String TAPJOY = "tapjoy";
    static int moreGameAdRate = 50;
    static boolean tapjoyEnabled = false;
    static int setupTimes = 0;

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("AdSettings", Activity.MODE_PRIVATE);
    }

    /**
     * Each call counts one start: with no saved count, setupTimes becomes 1, and the next call
     * makes it 2. A missing rate gives 50 and a missing tapjoy value gives false.
     */
    static void loadSettings(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        moreGameAdRate = prefs.getInt(RATE, 50);
        tapjoyEnabled = prefs.getBoolean(TAPJOY, false);
        setupTimes = prefs.getInt("setupTimes", 0) + 1;
        prefs.edit().putInt("setupTimes", setupTimes).commit();
    }

    /**
     * Only keys present in the map change a value. A rate that is not an integer string throws
     * NumberFormatException before anything is saved, and any tapjoy value other than "1" turns
     * the wall off.
     */
    static void applyServerSettings(Activity activity, Map settings) {
        if (settings.get(RATE) != null)
            moreGameAdRate = Integer.parseInt((String) settings.get(RATE));
        if (settings.get(TAPJOY) != null)
            tapjoyEnabled = "1".equals(settings.get(TAPJOY));
        // Both values are written even when unchanged, so the file always matches the statics
        // after this call.
        prefs(activity).edit().putInt(RATE, moreGameAdRate).putBoolean(TAPJOY, tapjoyEnabled).commit();
    }
}
