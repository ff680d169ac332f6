/*
 * Unity player activity that hosts ads, analytics and sharing, and offers plain methods for the
 * game to call. Most public methods post an ActionType code, with an optional string in obj, to
 * messageHandler, so the work runs through MessageDispatcher on the thread that created the
 * activity. A few methods act directly or post runnables to uiHandler instead. onCreate sets the
 * package-based placement id first, because the reporter URL, the store link and GetPackageName
 * all read it, and then sets up the ad managers and the banner layout. onStart and onStop open and
 * close the Flurry session that the logged events belong to.
 */
package com.fenlatec.HotSpeed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.kyview.AdViewInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class GameSceneActivity extends UnityPlayerActivity implements AdViewInterface {
    /**
     * Created in onCreate; setBannerVisible depends on it being set by then.
     */
    BannerAd bannerAds = null;
    boolean sessionStarted = false;
    /**
     * Logged to Flurry on each onStart while it is not empty; this class never clears it.
     */
    String pendingTapPoints = "";
    protected ScoreLoopDelegateFace slDelegate = null;
    private final Handler uiHandler = new Handler();
    /**
     * Always bottom in this class, so onCreate takes the full-screen branch.
     */
    private BannerPosition bannerPosition = BannerPosition.BT_BOTTOM;
    private Context context = null;
    private Handler messageHandler = new MessageDispatcher(this);
    final Handler mainHandler = new Handler();

    static void shareFromCover(GameSceneActivity activity) {
        // The cover text uses only placeholders 1 and 2 and passes null as the score; the score
        // text adds placeholder 3 for the score string.
        ShareHelper.share(activity, "I'm playing %1$s, %2$s", null, AssetFileHelper.getFile(activity, "share.jpg"));
    }

    static void shareFromScore(GameSceneActivity activity, String score) {
        ShareHelper.share(activity, "I'm playing %1$s, I got new score :%3$s , %2$s", score, AssetFileHelper.getFile(activity, "share.jpg"));
    }

    static void setBannerVisible(GameSceneActivity activity, boolean visible) {
        activity.bannerAds.setVisible(visible);
    }

    static void logTapjoyTapPoints(String value) {
        Map<String, String> params = new HashMap<>();
        params.put("points", value);
        FlurryAgent.logEvent("GetTayjoyTapPoints", params);
    }

    public static void logFlurryEvent(String name) {
        FlurryAgent.logEvent(name);
    }

    protected String GetPackageName() {
        return HomeAdManager.placementId;
    }

    public void DisableAds() {
        this.messageHandler.sendEmptyMessage(ActionType.HIDE_AD.getCode());
    }

    public void EnableAds() {
        this.messageHandler.sendEmptyMessage(ActionType.SHOW_AD.getCode());
    }

    public void LoadSelfMarket() {
        try {
            // Opens the store listing for this package; a failure, such as there being no store
            // app, is printed rather than thrown.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + HomeAdManager.placementId));
            startActivity(i);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void ShowAdAndPrompt() {
        this.messageHandler.sendEmptyMessage(ActionType.SHOW_AD_AND_PROMPT.getCode());
    }

    public void ShowMoreGames() {
        HideHomeAds();
        int type = 0;
        // With ad state 1 and a successful showMoreApps, the provider index is logged as the type.
        // Otherwise MoreGameActivity opens, ads refresh and the type stays 0.
        if (InterstitialManager.getAdState() == 1 && InterstitialManager.showMoreApps()) {
            type = InterstitialManager.providerIndex;
        } else {
            Intent intent = new Intent(this.context, MoreGameActivity.class);
            startActivity(intent);
            InterstitialManager.refreshAds();
        }
        Map<String, String> event = new HashMap<>();
        event.put("type", String.valueOf(type));
        FlurryAgent.logEvent("OpenMoreGames", event);
    }

    public int ShowLeaderboard() {
        // Returns 1 when the leaderboard message was queued and 0 when leaderboards are off, so
        // the game gets a number it can test.
        if (ScoreLoopDelegateAttrs.LeaderboardEnabled) {
            this.messageHandler.sendEmptyMessage(ActionType.Leaderboards.getCode());
            return 1;
        }
        return 0;
    }

    public int IsOfferWallEnable() {
        return AdSettings.tapjoyEnabled ? 1 : 0;
    }

    public void ShowOfferWall() {
        TapjoyManager.showOffers();
        FlurryAgent.logEvent("OpenOfferWallView");
    }

    public void ShowShareFromCover() {
        this.messageHandler.sendEmptyMessage(ActionType.SHARE_COVER.getCode());
    }

    public void ShowShareFromScore(String info) {
        // The share text goes in msg.obj for the dispatcher to read; the score sync and submit
        // methods below pass their strings the same way.
        Message msg = new Message();
        msg.what = ActionType.SHARE_SCORE.getCode();
        msg.obj = info;
        this.messageHandler.sendMessage(msg);
    }

    public void SyncLocalScores(String lowerIsBetter) {
        Message msg = new Message();
        msg.what = ActionType.SyncLocalScores.getCode();
        msg.obj = lowerIsBetter;
        this.messageHandler.sendMessage(msg);
    }

    public void SubmitLocalScore(String info) {
        Message msg = new Message();
        msg.what = ActionType.SubmitLocalScore.getCode();
        msg.obj = info;
        this.messageHandler.sendMessage(msg);
    }

    public void ShowLocalScore() {
        this.messageHandler.sendEmptyMessage(ActionType.ShowLocalScores.getCode());
    }

    public void OnMainMenuVisible() {
        EnableAds();
        InterstitialManager.refreshAds();
    }

    public void ShowSildeAd() {
        // The slide ad runnables go straight to uiHandler and do not pass through the message
        // dispatcher.
        this.uiHandler.post(WebAdBanner.showTask);
    }

    public void HideSildeAd() {
        this.uiHandler.post(WebAdBanner.hideTask);
    }

    public void HideHomeAds() {
        HomeAdManager.disable();
    }

    @Override // com.kyview.AdViewInterface
    public void onClickAd() {
    }

    @Override // com.kyview.AdViewInterface
    public void onDisplayAd() {
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Set before anything else, because the reporter URL built below, LoadSelfMarket and
        // GetPackageName all read this id.
        HomeAdManager.placementId = getApplication().getPackageName();
        AdSettings.loadSettings(this);
        UrlReporter.init(this, "http://www.ads.example/GameHomeAds/inlineflow?pd=" + HomeAdManager.placementId);
        HomeAdManager.init(this);
        InterstitialManager.initAds(this);
        this.bannerAds = new BannerAd(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (this.bannerPosition == BannerPosition.BP_TOP) {
            // The top placement uses a wrap-content layout, so the banner sits at the top of the
            // screen.
            addContentView(layout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        } else {
            // The full-screen layout pins the banner to the bottom.
            layout.setGravity(Gravity.BOTTOM);
            addContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        this.bannerAds.addTo(layout);
        WebAdBanner.initialize(this);
        TapjoyManager.init(this, getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Interstitials are stopped and both banners destroyed before the parent tears down last.
        AdHelper.instance.stopInterstitial();
        if (this.bannerAds != null) {
            this.bannerAds.destroy();
        }
        WebAdBanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialManager.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        this.sessionStarted = true;
        if (this.pendingTapPoints.length() > 0) {
            logTapjoyTapPoints(this.pendingTapPoints);
        }
        Map<String, String> event = new HashMap<>();
        // The setup count is sent as a string, so 3 becomes "3".
        event.put("count", "" + AdSettings.setupTimes);
        FlurryAgent.logEvent("RunGameRecord", event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    static void sendUnityMessage(String methodName, String value) {
        // Every message goes to the "Main Camera" object in the Unity scene.
        UnityPlayer.UnitySendMessage("Main Camera", methodName, value);
    }

    protected boolean IsConnectionVaild() {
        return UrlReporter.isNetworkAvailable(this);
    }

    /**
     * Returning true means quit at once; a subclass can return false and take over the quit flow.
     */
    protected boolean OnQueryQuit() {
        return true;
    }

    public int QuitImmediately() {
        // Turns the answer into 1 or 0 for the game; an override may also start its own quit steps
        // here.
        return OnQueryQuit() ? 1 : 0;
    }

    protected void QuitGameNow() {
        sendUnityMessage("QuitGameNow", "");
    }

    /**
     * Lets other classes queue messages on the same dispatcher.
     */
    public final void sendToHandler(Message msg) {
        this.messageHandler.sendMessage(msg);
    }
}
