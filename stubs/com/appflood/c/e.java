// Stand-in part of the AppFlood SDK: the receiver of a virtual id that another app returns.
package com.appflood.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appflood.d.f;

public final class e extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("virtual_id");
        if (id != null && id.length() == 32 && d.f_2 != null) {
            d.a = id;
            d.f_2.a("ppyid", f.b(id));
        }
    }
}
