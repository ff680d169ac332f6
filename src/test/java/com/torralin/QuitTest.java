/*
 * Tests of quitting. With a quit ad loaded, QuitImmediately returns 0 and starts EngineAd with the
 * image path and the package name; without one, the game gets QuitGameNow through the Unity log.
 * EngineAd shows the image, opens the store page for the package on a click, and finishes on
 * either button.
 */
package com.torralin;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.fenlatec.HotSpeed.GameSceneActivity;
import com.pelvavio.HotSpeed.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {
    @Test
    public void quitShowsTheLoadedQuitAd() throws Exception {
        Main main = launch();
        // EngineThread.adPath is set once the quit ad has loaded, and QuitImmediately is expected
        // to offer the ad only after that.
        await(() -> EngineThread.adPath != null);
        assertEquals(0, main.QuitImmediately());
        Intent ad = awaitStarted(EngineAd.class.getName());
        assertEquals(main.getFilesDir() + "/quit.png", ad.getStringExtra("adPath"));
        assertEquals("com.example.quit", ad.getStringExtra("packetName"));
        // An empty Unity log shows the game was not told to quit while the ad is offered.
        assertTrue(logs("Unity").isEmpty());
    }

    @Test
    public void quitWithoutQuitAdQuitsTheGame() throws Exception {
        Main main = launch();
        // After EngineThread is started again with false, QuitImmediately and Main.Quit are each
        // expected to send one QuitGameNow message, two in all.
        EngineThread.Start(main, false, 1);
        main.QuitImmediately();
        idle();
        Main.Quit();
        idle();
        assertEquals(2, logs("Unity").stream().filter("Main Camera.QuitGameNow()"::equals).count());
        // A GameSceneActivity that is only created, not set up, returns 1 from QuitImmediately.
        assertEquals(1, Robolectric.buildActivity(GameSceneActivity.class).get().QuitImmediately());
    }

    @Test
    public void quitAdOpensTheStoreOrCloses() throws Exception {
        // EngineAd reads its image from the adPath file and its store target from packetName.
        Intent intent = new Intent().putExtra("adPath", "stubs/ad.png").putExtra("packetName", "com.example.quit");
        EngineAd ad = Robolectric.buildActivity(EngineAd.class, intent).setup().get();
        ImageView image = ad.findViewById(R.id.imageBtn);
        assertNotNull(image.getDrawable());
        image.performClick();
        // A click opens the market details page for packetName and finishes the ad.
        assertEquals("market://details?id=com.example.quit", shadowOf(ad).getNextStartedActivity().getDataString());
        assertTrue(ad.isFinishing());
        // A missing image file leaves the button without a drawable, but the activity still starts
        // and its close button still finishes it.
        intent.putExtra("adPath", "missing.png");
        ad = Robolectric.buildActivity(EngineAd.class, intent).setup().get();
        assertNull(((ImageView) ad.findViewById(R.id.imageBtn)).getDrawable());
        ad.findViewById(R.id.ad_close_btn).performClick();
        assertTrue(ad.isFinishing());
    }
}
