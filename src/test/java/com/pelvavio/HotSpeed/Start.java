package com.pelvavio.HotSpeed;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Runs StartRun under Robolectric on a daemon thread; the argument is where the screen goes. */
public final class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("start.png", args[0]);
        Result[] result = new Result[1];
        Thread thread = new Thread(() -> result[0] = JUnitCore.runClasses(StartRun.class));
        thread.setDaemon(true);
        thread.start();
        thread.join();
        result[0].getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("screen saved to " + args[0]);
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }
}
