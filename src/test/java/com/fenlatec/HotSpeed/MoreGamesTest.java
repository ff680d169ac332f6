/*
 * Robolectric tests of the more-games path. Main.ShowMoreGames and
 * InterstitialManager.showMoreApps choose between an ad provider and the MoreGameActivity page.
 * The choice depends on a drawn percentage, AdSettings.moreGameAdRate, which providers are present
 * and whether there is a network. MoreGameActivity routes page links through UrlOverrideClient,
 * and ReloadingInterstitial reloads by the age of its last load. Each test starts Main through
 * TestSupport, and the choosing tests call ShowAdAndPrompt and idle before the first pick.
 */
package com.fenlatec.HotSpeed;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvavio.HotSpeed.Main;

import java.util.Random;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    @After
    public void restore() {
        // The tests share these statics, so this puts back a real Random and a rate of 50 after
        // every test; a rigged draw or a rate of 100 then can't carry into the next test.
        AdHelper.random = new Random();
        AdSettings.moreGameAdRate = 50;
    }

    /**
     * Only nextInt(int) is overridden, and it returns percent whatever the bound. In the test
     * below, a draw of 30 leads to Chartboost and a draw of 70 leads to AppFlood.
     */
    private static void draw(int percent) {
        AdHelper.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return percent;
            }
        };
    }

    private static void offline(Main main) {
        // Clearing the active network info makes the app see no connection for the rest of the
        // test.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void moreGamesShowsAProviderOrTheMoreGamesPage() throws Exception {
        Main main = launch();
        main.ShowAdAndPrompt();
        idle();
        AdSettings.moreGameAdRate = 100;
        main.ShowMoreGames();
        assertTrue(logs("FlurryAgent").contains("OpenMoreGames {type=1}") && logs("Chartboost").contains("more apps shown"));
        // With Chartboost removed and no network, the same call is expected to open
        // MoreGameActivity and log type 0, the page path, instead of type 1.
        ChartBoostManager.chartboost = null;
        offline(main);
        main.ShowMoreGames();
        // awaitStarted drops the non-matching starts it passes, so activities started earlier
        // can't satisfy or block this check.
        awaitStarted(MoreGameActivity.class.getName());
        assertTrue(logs("FlurryAgent").contains("OpenMoreGames {type=0}"));
    }

    @Test
    public void adReadyChoosesByAvailabilityAndRate() throws Exception {
        Main main = launch();
        main.ShowAdAndPrompt();
        idle();
        // A draw of 30 picks Chartboost and providerIndex records it, but a second ask right after
        // is expected to give false.
        draw(30);
        assertTrue(InterstitialManager.showMoreApps());
        assertEquals(AdProvider.Chartboost.ordinal(), InterstitialManager.providerIndex);
        assertFalse(InterstitialManager.showMoreApps());
        // A draw of 70 moves the choice to AppFlood, which still answers after Chartboost is
        // cleared.
        draw(70);
        assertTrue(InterstitialManager.showMoreApps());
        assertEquals(AdProvider.AppFlood.ordinal(), InterstitialManager.providerIndex);
        ChartBoostManager.chartboost = null;
        assertTrue(InterstitialManager.showMoreApps());
        // Back at 30 with Chartboost gone, the call gives false rather than passing the turn to
        // AppFlood; with no network it gives false too.
        draw(30);
        assertFalse(InterstitialManager.showMoreApps());
        offline(main);
        assertFalse(InterstitialManager.showMoreApps());
    }

    @Test
    public void moreGamesPageRoutesLinks() throws Exception {
        launch();
        // setup() runs the activity through create, start and resume, so its WebView exists and
        // has loaded the more-games page before it is read; it is expected to be the first child
        // of the content frame.
        MoreGameActivity page = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.ads.example/GameHomeAds/moregames?pd=com.pelvavio.HotSpeed", shadowOf(web).getLastLoadedUrl());
        UrlOverrideClient client = new UrlOverrideClient(page);
        // Pages on the ad host return false and are left to the WebView. A market link starts an
        // activity for that link, and another host's page is loaded by the client itself. Both of
        // those return true.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://www.ads.example/GameHomeAds/page.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example.racer"));
        awaitStarted("market://details?id=com.example.racer");
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/game"));
        await(() -> "https://other.example/game".equals(shadowOf(web).getLastLoadedUrl()));
        // A scheme the page does not route, such as mailto, classifies as -1.
        assertEquals(-1, MoreGameActivity.classifyUrl("mailto:someone@example.com"));
    }

    private static void reload(ReloadingInterstitial ad, long age) throws Exception {
        // Backdates the last load by age minutes, for example 29 * 60000 = 1,740,000 ms, and then
        // asks for a load; idle lets the load run.
        ad.lastLoadTime = System.currentTimeMillis() - age * 60000L;
        ad.loadIfNeeded();
        idle();
    }

    @Test
    public void interstitialReloadsByAgeAndStopsOnDestroy() throws Exception {
        ActivityController<Main> controller = start();
        ReloadingInterstitial ad = new ReloadingInterstitial(controller.get(), "unit");
        ad.loadIfNeeded();
        idle();
        assertEquals(AdLoadState.Ready, ad.state);
        // At 29 minutes no reload happens, so lastLoadTime stays more than 28 minutes back. At 31
        // minutes it reloads and lastLoadTime falls within the last minute, so the cut-off lies
        // between the two.
        reload(ad, 29);
        assertTrue(ad.lastLoadTime < System.currentTimeMillis() - 28 * 60000L);
        reload(ad, 31);
        assertTrue(ad.lastLoadTime > System.currentTimeMillis() - 60000L);
        // A failure while Loading leaves the ad Failed. A retry after one minute is still refused,
        // and at three minutes it loads again and reaches Ready.
        ad.state = AdLoadState.Loading;
        new InterstitialListener(ad).onFailedToReceiveAd(ad, null);
        reload(ad, 1);
        assertEquals(AdLoadState.Failed, ad.state);
        reload(ad, 3);
        assertEquals(AdLoadState.Ready, ad.state);
        // Destroying Main is expected to set the interstitial held by AdHelper.instance back to
        // Idle and to clear the static WebAdBanner.webView.
        controller.pause().stop().destroy();
        assertEquals(AdLoadState.Idle, AdHelper.instance.interstitial.state);
        assertNull(WebAdBanner.webView);
    }
}
