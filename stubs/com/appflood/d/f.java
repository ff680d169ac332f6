// Stand-in part of the AppFlood SDK: ids, their cache encoding, JSON answers and the log.
package com.appflood.d;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class f {
    private static final String TAG = "AppFlood";

    public static JSONObject a(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value);
    }

    /** The bytes as text in the given charset, UTF-8 when null. */
    public static String a(byte[] bytes, String charset) {
        return new String(bytes, charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset));
    }

    public static String b() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String b(String id) {
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void c(String message) {
        Log.w(TAG, message);
    }

    public static void d(String message) {
        Log.i(TAG, message);
    }

    public static void a(Throwable t, String message) {
        Log.e(TAG, message, t);
    }

    public static void b(Throwable t, String message) {
        Log.w(TAG, message, t);
    }
}
