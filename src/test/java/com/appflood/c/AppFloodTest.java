/*
 * Robolectric tests of the AppFlood classes from inside their own package. The first checks that a
 * repeated init is ignored until c.a().b() runs, and that d.a is rebuilt from what was stored
 * under ppyid. The second drives the click call before and after init, the event delegate, and the
 * list and point answers against the local AdServer. Answers arrive from other threads, so the
 * tests wait with await before asserting.
 */
package com.appflood.c;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.appflood.AppFlood;
import com.appflood.d.f;
import com.pelvavio.HotSpeed.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AppFloodTest {
    /**
     * A copy-on-write list, because delegate answers can be added from other threads while the
     * test thread polls its size.
     */
    final List<String> answers = new CopyOnWriteArrayList<>();

    public static boolean registered() {
        // True when the application has a registered receiver of class e; after c.a().b() none may
        // remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof e);
    }

    @Test
    public void initRunsAgainOnlyAfterTeardownAndReadsTheCachedId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        resetAppFlood();
        c.a().a(app, "id", "key", 1);
        String id = d.a;
        // A second init with 2 must leave b.s at 1, showing that the repeat call changed nothing.
        c.a().a(app, "id", "key", 2);
        assertEquals(1, b.s);
        // The asserts that follow check that this call undoes the init, which is what lets the
        // next init be accepted.
        c.a().b();
        assertFalse(c.a().b_3);
        assertNull(d.e);
        assertFalse(registered());
        // Clearing d.a forces the next init to produce it again. It must equal the first value, so
        // it comes from stored data rather than a fresh draw.
        d.a = null;
        c.a().a(app, "id", "key", 2);
        assertEquals(2, b.s);
        assertEquals(id, d.a);
        // Storing f.b("short") under ppyid and resetting makes the following init produce a
        // different d.a, still 32 characters long.
        d.f_2.a("ppyid", f.b("short"));
        resetAppFlood();
        c.a().a(app, "id", "key", 3);
        assertNotEquals(id, d.a);
        assertEquals(32, d.a.length());
    }

    @Test
    public void clickDelegateListAndPointAnswers() throws Exception {
        Main main = launch();
        // Before init, the click call only logs that AppFlood is not initialized.
        c.a().a(main, "http://appflood.example/click", "offer/1");
        assertTrue(logs("AppFlood").contains("AppFlood not initialized"));
        c.a().a(main, "id", "key", 1);
        c.a().a(main, "http://appflood.example/click", "offer/1");
        // After init, a relative target opens under the click URL's host and a market link opens
        // unchanged, while the click URL itself is requested from AdServer.
        awaitStarted("http://appflood.example/offer/1");
        c.a().a(main, "http://appflood.example/click", "market://details?id=x");
        awaitStarted("market://details?id=x");
        await(() -> AdServer.hits.contains("http://appflood.example/click"));

        c.a().a_4 = new AppFlood.AFEventDelegate() {
            public void onClick(JSONObject data) {
                // Records whether onClick ran on the main looper; the assert below expects that it
                // did not.
                answers.add("click " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onClose(JSONObject data) {
                answers.add("close");
            }
        };
        // true leads to onClick and false to onClose, as the two recorded answers show.
        c.a().a(true, new JSONObject());
        c.a().a(false, new JSONObject());
        await(() -> answers.size() == 2);
        assertTrue(answers.contains("click false") && answers.contains("close"));

        answers.clear();
        AppFlood.AFRequestDelegate delegate = result -> answers.add(result.toString());
        // A successful list answer is wrapped as a JSON object with success and data. It is
        // delivered before c.a returns, since it is read without waiting.
        c.a(delegate, true, new JSONArray("[1]"));
        assertEquals("{\"success\":true,\"data\":[1]}", answers.remove(0));
        String[] urls = b.u;
        // Replacing the second entry of b.u with text that is no URL makes one point request fail.
        // The original array is restored before the asserts, and each answer reports 0 points.
        b.u = new String[] { urls[0], "no url" };
        c.access$2100(delegate);
        await(() -> answers.size() == 2);
        b.u = urls;
        assertTrue(answers.contains("{\"success\":true,\"point\":0}"));
        assertTrue(answers.contains("{\"success\":false,\"point\":0}"));
    }
}
