// Stand-in part of the AppFlood SDK: the requests in flight and the executor that runs them.
package com.appflood.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a {
    public final List<b> a = new ArrayList<>();
    public ExecutorService b = Executors.newFixedThreadPool(2);
}
