/*
 * Owns one kyview banner view, built with the activity as both context and callback target.
 * Callers add it to a layout, switch its visibility, and detach it on teardown.
 */
package com.fenlatec.HotSpeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kyview.AdViewLayout;

/**
 * The kyview banner; its events go to the activity.
 */
final class BannerAd {
    final AdViewLayout view;

    BannerAd(GameSceneActivity activity) {
        this.view = new AdViewLayout(activity, "YOUR_ADVIEW_KEY");
        this.view.setAdViewInterface(activity);
    }

    void addTo(LinearLayout layout) {
        layout.addView(this.view);
    }

    void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void destroy() {
        // Detaching is skipped when the view was never added; the view object itself is kept.
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null)
            parent.removeView(this.view);
    }
}
