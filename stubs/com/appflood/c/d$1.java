// Stand-in part of the AppFlood SDK: the callback a request hands its answer to; this one takes
// the answer to the init request.
package com.appflood.c;

import com.appflood.d.f;

public class d$1 {
    public void a(String answer) {
        f.d("init answered " + answer);
    }

    public void b(Throwable error) {
        f.b(error, "init request failed");
    }
}
