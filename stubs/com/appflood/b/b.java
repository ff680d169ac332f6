// Stand-in part of the AppFlood SDK: one HTTP request, run on the executor of com.appflood.c.d.e,
// handing its answer or failure to its callback.
package com.appflood.b;

import com.appflood.c.d;
import com.appflood.c.d$1;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class b implements Runnable {
    private final String url;
    private d$1 callback;
    private a service;

    public b(String url) {
        this(url, null);
    }

    public b(String url, d$1 callback) {
        this.url = url;
        this.callback = callback;
    }

    public final b a(d$1 callback) {
        this.callback = callback;
        return this;
    }

    /** Sends the request; its answer is not awaited. */
    public final void e() {
        f();
    }

    public final void f() {
        this.service = d.e;
        if (this.service == null) {
            if (this.callback != null)
                this.callback.b(new IllegalStateException("AppFlood not initialized"));
            return;
        }
        synchronized (this.service) {
            this.service.a.add(this);
        }
        this.service.b.execute(this);
    }

    @Override
    public final void run() {
        String answer = null;
        Throwable error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            if (com.appflood.d.c.a != null)
                connection.setRequestProperty("User-Agent", com.appflood.d.c.a);
            try (InputStream in = connection.getInputStream()) {
                answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Throwable t) {
            error = t;
        }
        synchronized (this.service) {
            this.service.a.remove(this);
        }
        d$1 target = this.callback;
        if (target == null)
            return;
        if (error == null)
            target.a(answer);
        else
            target.b(error);
    }
}
