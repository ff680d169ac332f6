// Stand-in for Scoreloop's submit observer; the status below is the one the stand-in manager answers.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
    int STATUS_ERROR_NETWORK = 3;

    void onScoreSubmit(int status, Exception error);
}
