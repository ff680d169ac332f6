// Stand-in part of the AppFlood SDK: builds its server URLs from a path and a query.
package com.appflood.d;

public final class g {
    public static final String a = "http://appflood.example/";

    public static StringBuilder b(String path, String query) {
        StringBuilder url = new StringBuilder(a).append(path);
        if (query != null)
            url.append('?').append(query);
        return url;
    }
}
