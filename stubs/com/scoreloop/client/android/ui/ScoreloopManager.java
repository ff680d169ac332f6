// Stand-in for Scoreloop's manager: with no score server, each submit answers the observer with
// STATUS_ERROR_NETWORK.
package com.scoreloop.client.android.ui;

import android.util.Log;

public final class ScoreloopManager {
    private OnScoreSubmitObserver observer;

    public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
        this.observer = observer;
    }

    public void onGamePlayEnded(Double score, Integer mode) {
        Log.i("Scoreloop", "submit " + score);
        if (this.observer != null)
            this.observer.onScoreSubmit(OnScoreSubmitObserver.STATUS_ERROR_NETWORK, null);
    }
}
