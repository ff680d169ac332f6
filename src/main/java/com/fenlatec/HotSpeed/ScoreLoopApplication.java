/*
 * Initializes the Scoreloop manager once per process, before any activity is created, so later
 * ScoreloopManagerSingleton.get calls find it ready.
 */
package com.fenlatec.HotSpeed;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ScoreLoopApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ScoreloopManagerSingleton.init(this);
    }
}
