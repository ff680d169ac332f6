// Stand-in part of the AppFlood SDK: the state init sets and b() clears, and the timer that runs
// the event delegate.
package com.appflood.c;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class d {
    public static String a;
    public static Handler b;
    public static Timer c;
    public static WeakReference<Thread> d_2;
    public static com.appflood.b.a e;
    public static com.appflood.a.a f_2;
    public static Context g;
    public static e h;

    public static void a(TimerTask task, long delay) {
        if (c != null)
            c.schedule(task, delay);
    }
}
