/*
 * Robolectric tests that call the game-facing methods on Main and GameSceneActivity. They check
 * banner visibility, interstitial and AppFlood setup, the slide ad, sharing, the store link,
 * Flurry events, the offer-wall setting and Tapjoy points. launch, idle, awaitStarted, awaitHit
 * and logs come from TestSupport. Each call that works through a handler is followed by idle, so
 * that posted work has run before the check.
 */
package com.fenlatec.HotSpeed;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.appflood.c.*;
import com.appflood.d.f;
import com.pelvavio.HotSpeed.Main;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** The game's calls on Main, the offer wall among them. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    /**
     * The store link that ShareHelper builds from the placement id, which these tests expect to
     * equal the game's package.
     */
    static final String LINK = "https://play.google.com/store/apps/details?id=com.pelvavio.HotSpeed";

    @Test
    public void bannerFollowsEnableDisableAndMainMenu() throws Exception {
        GameSceneActivity game = launch();
        View banner = game.bannerAds.view;
        game.DisableAds();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        game.EnableAds();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        Message msg = new Message();
        // A raw HIDE_AD message sent through sendToHandler must hide the banner just as DisableAds
        // does.
        msg.what = ActionType.HIDE_AD.getCode();
        game.sendToHandler(msg);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        // One more-apps page is shown first; OnMainMenuVisible must then show the banner again and
        // leave a page cached.
        ChartBoostManager.showMoreApps();
        game.OnMainMenuVisible();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(ChartBoostManager.chartboost.hasCachedMoreApps());
    }

    @Test
    public void adAndPromptInitializesAppFloodOnceAndShowsTheReadyInterstitial() throws Exception {
        // One call sets up and shows the interstitial and initializes AppFlood, which also
        // requests its init path from the AdServer.
        launch().ShowAdAndPrompt();
        idle();
        assertEquals(1, InterstitialManager.getAdState());
        assertTrue(logs("AdMob").contains("interstitial shown"));
        assertTrue(c.a().b_3 && AppFloodTest.registered());
        // d.a must match the value computed from what is stored under ppyid, and it must be 32
        // characters long.
        assertEquals(d.a, f.a(com.appflood.d.a.a(d.f_2.a("ppyid")), null));
        assertEquals(32, d.a.length());
        awaitHit("/init?app_id=YOUR_APPFLOOD_APP_ID&app_key=YOUR_APPFLOOD_APP_KEY&ad_type=255");
    }

    @Test
    public void slideAdShowsTheListsPageAndHides() throws Exception {
        Main main = launch();
        // The slide ad loads the list's slide page into the shared WebView and makes it visible;
        // hiding sets it back to GONE.
        main.ShowSildeAd();
        idle();
        assertEquals(View.VISIBLE, WebAdBanner.webView.getVisibility());
        assertEquals("http://www.ads.example/GameHomeAds/slide.html", shadowOf(WebAdBanner.webView).getLastLoadedUrl());
        main.HideSildeAd();
        idle();
        assertEquals(View.GONE, WebAdBanner.webView.getVisibility());
    }

    private static Intent shared() throws Exception {
        // Waits for the chooser intent and returns the share intent wrapped inside it.
        return awaitStarted(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareFillsTheFormatAndAttachesTheImage() throws Exception {
        Main main = launch();
        main.ShowShareFromCover();
        Intent cover = shared();
        // The cover share carries no score, so its text holds only the label and the store link.
        assertEquals("I'm playing HotSpeed, " + LINK, cover.getStringExtra(Intent.EXTRA_TEXT));
        File image = new File(((Uri) cover.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The attached file must have the full size of the share.jpg asset, showing that the copy
        // completed.
        assertEquals(main.getAssets().open("share.jpg").available(), image.length());
        main.ShowShareFromScore("120");
        // The score share fills the same label and link around the score 120.
        assertEquals("I'm playing HotSpeed, I got new score :120 , " + LINK, shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void selfMarketAndFlurryEvent() throws Exception {
        // The self-market link points at the game's own package.
        launch().LoadSelfMarket();
        awaitStarted("market://details?id=com.pelvavio.HotSpeed");
        GameSceneActivity.logFlurryEvent("LevelDone");
        assertTrue(logs("FlurryAgent").contains("LevelDone"));
    }

    @Test
    public void offerWallFollowsTheSavedServerSetting() throws Exception {
        // A Main that was built but not created reads the defaults, so with nothing saved the wall
        // is off and reports 0.
        Main fresh = Robolectric.buildActivity(Main.class).get();
        AdSettings.loadSettings(fresh);
        assertEquals(0, fresh.IsOfferWallEnable());
        Main main = launch();
        assertEquals(1, main.IsOfferWallEnable());
        // Clearing the static and reloading restores the server value saved during launch, so the
        // setting survives a restart.
        AdSettings.tapjoyEnabled = false;
        AdSettings.loadSettings(main);
        assertEquals(1, main.IsOfferWallEnable());
        main.ShowOfferWall();
        // Opening the wall also logs the OpenOfferWallView event to Flurry.
        assertTrue(logs("Tapjoy").contains("offers shown") && logs("FlurryAgent").contains("OpenOfferWallView"));
    }

    @Test
    public void tapPointsBeforeStartWaitForItAndLaterOnesLogAtOnce() throws Exception {
        // Only create runs at first, so the session has not started and the Tapjoy answer of 0
        // points waits in pendingTapPoints.
        startServer();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
        GameSceneActivity game = controller.get();
        idle();
        assertEquals("0", game.pendingTapPoints);
        String points = "GetTayjoyTapPoints {points=0}";
        assertFalse(logs("FlurryAgent").contains(points));
        // start and resume begin the session, which logs the waiting points exactly once.
        controller.start().resume();
        assertTrue(logs("FlurryAgent").contains(points));
        awaitStarted(HomeAdsActivity.class.getName());
        // With the session running, a second init logs its answer at once, giving two entries in
        // total, and leaves pendingTapPoints unchanged.
        game.pendingTapPoints = "";
        TapjoyManager.init(game, game);
        idle();
        assertEquals(2, logs("FlurryAgent").stream().filter(points::equals).count());
        assertEquals("", game.pendingTapPoints);
    }
}
