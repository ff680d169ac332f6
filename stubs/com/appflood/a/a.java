// Stand-in part of the AppFlood SDK: a key/value cache on SharedPreferences.
package com.appflood.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a {
    private final SharedPreferences prefs;

    public a(String name, Context context) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String a(String key) {
        return this.prefs.getString(key, null);
    }

    public final boolean a(String key, String value) {
        return this.prefs.edit().putString(key, value).commit();
    }
}
