/*
 * Application class for this package that only calls the parent ScoreLoopApplication onCreate.
 */
package com.pelvavio.HotSpeed;

public class ScoreLoopApplication extends com.fenlatec.HotSpeed.ScoreLoopApplication {
    @Override // com.fenlatec.HotSpeed.ScoreLoopApplication, android.app.Application
    public void onCreate() {
        super.onCreate();
    }
}
