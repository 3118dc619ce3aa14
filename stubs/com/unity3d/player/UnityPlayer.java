// Stand-in for the Unity engine's player, which can't be had here: a plain view that logs what
// the engine is told and what reaches the game's scripts.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        Log.i(TAG, "started");
    }

    /** The game's side: a script's method on a GameObject gets the message. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }

    public FrameLayout getView() {
        return this;
    }

    public void newIntent(Intent intent) {
        Log.i(TAG, "newIntent " + intent);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged orientation=" + newConfig.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    /** The engine takes every event. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
