/*
 * Robolectric tests of scores. ShowLeaderboard opens HighScoresActivity for request 0 while
 * ScoreLoopDelegateAttrs.LeaderboardEnabled is set. Coming back from it opens
 * PostScoreOverlayActivity for request 1 unless the submit status is 4. SubmitLocalScore keeps and
 * submits a score, and SyncLocalScores orders the kept list and submits its first entry. Submits
 * are read back from the Scoreloop log tag, so an index into that log counts every earlier submit
 * in the same test.
 */
package com.fenlatec.HotSpeed;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.pelvavio.HotSpeed.*;
import com.scoreloop.client.android.ui.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    @Test
    public void leaderboardOpensHighScoresWhenEnabled() throws Exception {
        Main main = launch();
        // ShowLeaderboard returns 1 when it starts the scores view and 0 when the leaderboard is
        // off.
        assertEquals(1, main.ShowLeaderboard());
        idle();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HighScoresActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
        HighScoresActivity scores = Robolectric.buildActivity(HighScoresActivity.class, started.intent).setup().get();
        // An orientation of 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        assertEquals(1, scores.getRequestedOrientation());
        assertTrue(logs("FlurryAgent").contains("OpenHighScoreView"));
        // Drains the remaining for-result starts, so the null check below sees only what the
        // disabled call starts.
        while (shadowOf(main).getNextStartedActivityForResult() != null)
            ;
        // The flag is static, so the finally block turns it back on even when an assertion fails;
        // otherwise later tests would run with the leaderboard off.
        ScoreLoopDelegateAttrs.LeaderboardEnabled = false;
        try {
            assertEquals(0, main.ShowLeaderboard());
            idle();
            assertNull(shadowOf(main).getNextStartedActivityForResult());
        } finally {
            ScoreLoopDelegateAttrs.LeaderboardEnabled = true;
        }
    }

    @Test
    public void backFromLeaderboardShowsTheOverlayUnlessStatusIsFour() throws Exception {
        GamePlayActivity game = launch();
        // A result for request 0 starts the overlay for request 1 and the game keeps running; the
        // overlay's own result then finishes the game.
        game.onActivityResult(0, 0, null);
        IntentForResult overlay = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(PostScoreOverlayActivity.class.getName(), overlay.intent.getComponent().getClassName());
        assertFalse(overlay.requestCode != 1 || game.isFinishing());
        game.onActivityResult(1, 0, null);
        assertTrue(game.isFinishing());
        game = launch();
        // With submit status 4, the result for request 0 finishes the game without starting the
        // overlay.
        game.slDelegate.SetSubmitStatus(4);
        game.onActivityResult(0, 0, null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void submitKeepsTheScoreAndTheAnswerWhileResumed() throws Exception {
        ActivityController<Main> controller = start();
        GamePlayActivity game = controller.get();
        // The score is submitted as a float (120.0) and kept in the preferences under scores, and
        // the status is expected to end as STATUS_ERROR_NETWORK.
        game.SubmitLocalScore("120");
        idle();
        assertEquals(List.of("submit 120.0"), logs("Scoreloop"));
        assertEquals(OnScoreSubmitObserver.STATUS_ERROR_NETWORK, game.slDelegate.GetSubmitStatus());
        assertEquals("120", game.getSharedPreferences("com.pelvavio.HotSpeed", 0).getString("scores", null));
        controller.pause();
        // Setting the status to 0 while paused lets the check below show that a submit made while
        // paused leaves the status unchanged.
        game.slDelegate.SetSubmitStatus(0);
        game.SubmitLocalScore("90");
        idle();
        assertEquals(0, game.slDelegate.GetSubmitStatus());
    }

    private static void assertShown(Main main, String... scores) throws Exception {
        // Opens the local-score dialog and compares its list items, in order, with the given
        // strings.
        main.ShowLocalScore();
        idle();
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertArrayEquals(scores, items);
    }

    @Test
    public void syncOrdersTheLocalListAndSubmitsTheBest() throws Exception {
        Main main = launch();
        // These three submits fill Scoreloop log entries 0 to 2, so the first sync's submit is
        // entry 3 and the second sync's is entry 4.
        for (String score : new String[] { "120", "90", "150" })
            main.SubmitLocalScore(score);
        // "false" orders the list high to low (150, 120, 90) and submits 150. "true" orders it low
        // to high and submits 90.
        main.SyncLocalScores("false");
        idle();
        assertEquals("submit 150.0", logs("Scoreloop").get(3));
        assertShown(main, "150", "120", "90");
        main.SyncLocalScores("true");
        idle();
        assertEquals("submit 90.0", logs("Scoreloop").get(4));
        assertShown(main, "90", "120", "150");
    }

    @Test
    public void applicationInitsScoreloopAndDialogTwelveIsProgress() throws Exception {
        GamePlayActivity game = launch();
        assertTrue(game.getApplication() instanceof ScoreLoopApplication);
        // Dialog 12 is not cancelable, and another id such as 11 gives no dialog.
        assertFalse(shadowOf(game.onCreateDialog(12)).isCancelable());
        assertNull(game.onCreateDialog(11));
    }
}
