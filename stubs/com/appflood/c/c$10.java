// Stand-in part of the AppFlood SDK: the callback of one point query, answering its delegate once.
package com.appflood.c;

import com.appflood.AppFlood;
import com.appflood.d.f;

import java.util.concurrent.atomic.AtomicInteger;

public final class c$10 extends d$1 {
    private final int index;
    private final int count;
    private final AtomicInteger answers;
    private final AppFlood.AFRequestDelegate delegate;

    c$10(int index, int count, AtomicInteger answers, AppFlood.AFRequestDelegate delegate) {
        this.index = index;
        this.count = count;
        this.answers = answers;
        this.delegate = delegate;
    }

    @Override
    public final void a(String answer) {
        int point;
        try {
            point = Integer.parseInt(answer.trim());
        } catch (RuntimeException e) {
            b(e);
            return;
        }
        if (this.answers.getAndIncrement() == 0)
            c.access$2200(this.delegate, true, point);
    }

    @Override
    public final void b(Throwable error) {
        f.b(error, "point query " + (this.index + 1) + " of " + this.count + " failed");
        if (this.answers.getAndIncrement() == 0)
            c.access$2300(this.delegate, false, 0);
    }
}
