// Stand-in part of the AppFlood SDK: the settings init keeps, the point-query URLs and the init
// request.
package com.appflood.c;

import com.appflood.d.g;

public final class b {
    public static int s;
    public static String q;
    public static String r;
    public static String[] u = { g.a + "point" };

    public static void a(d$1 callback) {
        new com.appflood.b.b(g.b("init", "app_id=" + q + "&app_key=" + r + "&ad_type=" + s).toString()).a(callback).f();
    }
}
