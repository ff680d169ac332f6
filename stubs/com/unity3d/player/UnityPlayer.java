// Stand-in for Unity's player view: a plain dark view where the game would draw; messages are logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xff202830);
    }

    public static void UnitySendMessage(String object, String method, String arg) {
        // No scene object receives it, unlike in Unity.
        Log.i("Unity", object + "." + method + "(" + arg + ")");
    }
}
