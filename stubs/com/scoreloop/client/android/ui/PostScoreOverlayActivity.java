// Stand-in for Scoreloop's post-score overlay: there is no score service, so it finishes at once.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class PostScoreOverlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
