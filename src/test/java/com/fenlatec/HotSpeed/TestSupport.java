/*
 * Shared helpers for the Robolectric tests. startServer points the JVM's HTTP proxy at a local
 * AdServer once per JVM. start builds Main through its full setup and waits until it has opened
 * HomeAdsActivity and saved quit.png. The await helpers turn the main looper in short steps until
 * a condition holds. Tests call start or launch first, and the other helpers assume that the
 * server and Main are running.
 */
package com.fenlatec.HotSpeed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.appflood.c.*;
import com.pelvavio.HotSpeed.Main;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import adserver.AdServer;

/** The ad server stand-in, Main as the manifest starts it, and waits for what runs in the background. */
public final class TestSupport {
    public static void startServer() throws Exception {
        // The proxy port property serves as a started flag, so only the first test in a JVM starts
        // the server; all later tests share it and its hits list.
        if (System.getProperty("http.proxyPort") == null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(AdServer.start(new File("stubs/ads.txt"))));
        }
    }

    /** Clears the AppFlood SDK's init as a new process has it; its receiver went with the last test's app. */
    public static void resetAppFlood() {
        d.h = null;
        d.a = null;
        c.a().b();
    }

    /** Main, once its home ad has opened and its quit ad loaded; the activities started so far are consumed. */
    public static ActivityController<Main> start() throws Exception {
        startServer();
        // Clears the shared hits list so that awaitHit sees only this test's requests.
        AdServer.hits.clear();
        resetAppFlood();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        awaitStarted(HomeAdsActivity.class.getName());
        // Waits until the quit image exists in the files directory, so quit tests can count on the
        // quit ad being there.
        await(() -> new File(controller.get().getFilesDir(), "quit.png").exists());
        return controller;
    }

    public static Main launch() throws Exception {
        return start().get();
    }

    public static void idle() throws InterruptedException {
        // Runs everything queued on the main looper, then sleeps 20 ms so background threads get
        // time to finish work and post more.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 250 rounds of idle, at least 5 seconds of sleeps (250 * 20 ms), before
        // the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++)
            idle();
        assertTrue(condition.getAsBoolean());
    }

    public static void awaitHit(String end) throws InterruptedException {
        await(() -> AdServer.hits.stream().anyMatch(hit -> hit.endsWith(end)));
    }

    /** The next started activity whose class, data or action matches, skipping others. */
    public static Intent awaitStarted(String match) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Each pass drains the application's started activities and discards the ones that
            // don't match, so a skipped start is gone for later calls.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (String.valueOf(next.getComponent()).contains(match) || match.equals(next.getDataString()) || match.equals(next.getAction()))
                    return next;
            idle();
        }
        throw new AssertionError("not started: " + match);
    }

    public static List<String> logs(String tag) {
        // Returns only the message texts for the tag, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
