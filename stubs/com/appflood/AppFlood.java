// Stand-in for the AppFlood SDK's facade: init goes into com.appflood.c.c; no ad list is shown, it
// is logged.
package com.appflood;

import android.app.Activity;
import android.content.Context;

import com.appflood.c.c;
import com.appflood.d.f;

import org.json.JSONObject;

public final class AppFlood {
    public static final int AD_ALL = 0xff;

    public interface AFEventDelegate {
        void onClick(JSONObject data);

        void onClose(JSONObject data);
    }

    public interface AFRequestDelegate {
        void onFinish(JSONObject result);
    }

    public static void initialize(Context context, String appId, String appKey, int adType) {
        c.a().a(context, appId, appKey, adType);
    }

    public static void showList(Activity activity) {
        f.d("list shown");
    }
}
