// Stand-in part of the AppFlood SDK: decodes a cached id (Base64) back to its bytes.
package com.appflood.d;

import android.util.Base64;

public final class a {
    public static byte[] a(String encoded) {
        if (encoded == null)
            return null;
        try {
            return Base64.decode(encoded, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
