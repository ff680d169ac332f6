/*
 * main runs this JUnit class on its own thread and turns its Result into the exit code, printing
 * each failure's trace. The PNG path travels through the start.png system property because
 * JUnitCore creates the test instance itself and passes it no arguments.
 */
package com.pelvavio.HotSpeed;

import static com.fenlatec.HotSpeed.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.view.View;

import java.io.*;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, run by main (not by surefire) on a daemon thread: Main launched from the manifest with the
 * ad server stand-in, the looper turned for a few seconds, each activity started printed and the screen
 * saved to the PNG that the argument names.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    public static void main(String[] args) throws Exception {
        System.setProperty("start.png", args[0]);
        Result[] result = new Result[1];
        Thread thread = new Thread(() -> result[0] = JUnitCore.runClasses(StartRun.class));
        thread.setDaemon(true);
        thread.start();
        thread.join();
        result[0].getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // System.exit ends the JVM even if threads started during the run are still alive; the
        // exit code is 0 only when every test passed.
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        startServer();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Lists gamedata in the app's private data directory to show whether the asset was
        // unpacked; if the directory is absent, list() returns null and the line prints null.
        File data = new File("/data/data/" + main.getPackageName() + "/gamedata");
        System.out.println("data asset unpacked: " + data + " " + Arrays.toString(data.list()));
        // 150 idle rounds of at least 20 ms each, about three seconds, printing every activity
        // Main starts in that time.
        for (int i = 0; i < 150; i++) {
            idle();
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
                System.out.println("started: " + started);
        }
        View screen = main.getWindow().getDecorView();
        // Draws the decor view into an ARGB bitmap of the view's own size and writes it as PNG;
        // the quality value 100 is ignored for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + System.getProperty("start.png"));
    }
}
