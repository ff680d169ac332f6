// Stand-in for the kyview banner view: no ad network; it shows a plain labelled strip and reports it
// as displayed.
package com.kyview;

import android.app.Activity;
import android.widget.TextView;

public class AdViewLayout extends TextView {
    public AdViewLayout(Activity activity, String key) {
        super(activity);
        setText("Ad banner");
        setTextColor(0xff000000);
        setBackgroundColor(0xffe0c040);
    }

    public void setAdViewInterface(AdViewInterface listener) {
        listener.onDisplayAd();
    }
}
