// Stand-in part of the AppFlood SDK: the device description its requests send as User-Agent.
package com.appflood.d;

import android.content.Context;
import android.os.Build;

public final class c {
    public static String a;

    public static void a(Context context) {
        a = "AppFlood/1.41 (Android " + Build.VERSION.RELEASE + "; " + (context == null ? "" : context.getPackageName()) + ")";
    }
}
