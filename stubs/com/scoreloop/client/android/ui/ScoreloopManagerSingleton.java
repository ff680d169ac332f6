// Stand-in for Scoreloop's manager holder: init creates the one manager that get returns.
package com.scoreloop.client.android.ui;

import android.content.Context;

public final class ScoreloopManagerSingleton {
    private static ScoreloopManager manager;

    public static void init(Context context) {
        manager = new ScoreloopManager();
    }

    public static ScoreloopManager get() {
        return manager;
    }
}
