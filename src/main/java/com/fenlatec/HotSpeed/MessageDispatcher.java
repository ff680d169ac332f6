/*
 * A Handler that maps each message's what to an ActionType by ordinal and runs the matching call
 * on the stored activity, on the thread of the looper this handler is bound to. Banner, share and
 * interstitial actions go to static helpers; score actions go to the activity's slDelegate.
 */
package com.fenlatec.HotSpeed;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the game's calls that GameSceneActivity posts as ActionType codes. Other codes are ignored.
 */
final class MessageDispatcher extends Handler {
    private final GameSceneActivity activity;

    MessageDispatcher(GameSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // values() returns a new array on each call; its length, 9 here, bounds the valid codes 0
        // to 8.
        ActionType[] types = ActionType.values();
        // Out-of-range codes return before indexing, so they cannot raise
        // ArrayIndexOutOfBoundsException.
        if (msg.what < 0 || msg.what >= types.length)
            return;
        switch (types[msg.what]) {
            case HIDE_AD:
                GameSceneActivity.setBannerVisible(this.activity, false);
                break;
            case SHOW_AD:
                GameSceneActivity.setBannerVisible(this.activity, true);
                break;
            case SHOW_AD_AND_PROMPT:
                // prepareAds runs first. The stored interstitial is then shown only if it is
                // already Ready, and one still loading is skipped for this message.
                InterstitialManager.prepareAds(this.activity);
                ReloadingInterstitial ad = AdHelper.instance.interstitial;
                if (ad != null && ad.state == AdLoadState.Ready)
                    ad.show();
                break;
            case SHARE_COVER:
                GameSceneActivity.shareFromCover(this.activity);
                break;
            case SHARE_SCORE:
                // msg.obj must be a String or null, or the cast throws ClassCastException; the
                // same holds for the two score actions below.
                GameSceneActivity.shareFromScore(this.activity, (String) msg.obj);
                break;
            case Leaderboards:
                this.activity.slDelegate.ShowLeaderboards();
                break;
            case SyncLocalScores:
                // Here the string carries the lower-is-better flag that decides the sort order.
                this.activity.slDelegate.SyncLocalScores((String) msg.obj);
                break;
            case SubmitLocalScore:
                this.activity.slDelegate.SubmitLocalScore((String) msg.obj);
                break;
            case ShowLocalScores:
                this.activity.slDelegate.ShowLocalScores();
                break;
        }
    }
}
