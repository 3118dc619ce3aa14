/*
 * Drives UnityPlayerActivity from the command line, the way the game's calls would reach it. play
 * builds the activity, gives it window focus and runs 15 seconds of start-up. It then takes each
 * comma-separated entry of the calls system property in order, performs it through call, and runs
 * the looper for zero time. After each run, run rebuilds the visible state as text: top dialog,
 * latest toast, next started intent, both banner containers and finishing. It prints that text
 * only when it differs from the text held in screen.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric hosts the activity as Android would, then the game's calls are made by
 * name, as Unity's AndroidJavaObject.Call does. Run with -Dcalls="method:arg,method,back,yes,...".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private ActivityController<UnityPlayerActivity> controller;
    /**
     * Starts empty, so the first run always prints: its text always holds at least the banners
     * line.
     */
    private String screen = "";

    @Test
    public void play() throws Exception {
        // Sends android.util.Log output to standard out, so the player's and ad classes' logs
        // appear between the screen prints.
        ShadowLog.stream = System.out;
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup().windowFocusChanged(true);
        // Fifteen seconds covers the first bottom banner (due between 400 and 500 ms) and the
        // house ad (up by 14.5 s), as the test class checks; the rate dialog only comes between
        // 14.5 and 15.5 s.
        run(Duration.ofSeconds(15));
        String calls = System.getProperty("calls", "");
        // An unset or empty property gives no calls. Since the split is on commas, an argument
        // can't hold a comma. For example, -Dcalls="showBannersADTop:1, back,yes" gives three
        // calls, trimmed to showBannersADTop:1, back and yes.
        for (String call : calls.isEmpty() ? new String[0] : calls.split(",")) {
            System.out.println("> " + call);
            call(call.trim());
            // Zero still runs tasks due now, such as loads posted to the main looper, before the
            // screen is read.
            run(Duration.ZERO);
        }
    }

    private void call(String call) throws Exception {
        UnityPlayerActivity activity = controller.get();
        // Limit 2 splits only at the first colon: "showBannersADTop:1" gives name showBannersADTop
        // and argument "1", and "wait:1:2" gives argument "1:2".
        String[] nameAndArg = call.split(":", 2);
        switch (nameAndArg[0]) {
            case "back":
                // Only a key-down is sent; the test class shows that this opens the Exit Game
                // dialog instead of finishing.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case "yes":
            case "no":
                // Needs a dialog showing, since topDialog returns null otherwise. yes clicks the
                // positive button of the dialog shown last, no clicks its negative button.
                topDialog().getButton(call.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
                        .performClick();
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            case "destroy":
                // Goes through pause and stop before destroy, the same order the test class uses;
                // later entries then act on the destroyed activity.
                controller.pause().stop().destroy();
                break;
            case "wait":
                // Needs a millisecond argument, as in wait:60000, which lets the per-minute
                // interstitial come round again.
                run(Duration.ofMillis(Long.parseLong(nameAndArg[1])));
                break;
            default:
                // getMethod finds only public methods, taking no parameter or one String. For
                // example, Vibrate:100 calls Vibrate("100"). Any other signature fails with
                // NoSuchMethodException, and an exception thrown inside the method arrives wrapped
                // in InvocationTargetException.
                if (nameAndArg.length == 1) {
                    activity.getClass().getMethod(call).invoke(activity);
                } else {
                    Method method = activity.getClass().getMethod(nameAndArg[0], String.class);
                    method.invoke(activity, nameAndArg[1]);
                }
        }
    }

    /** Runs the main looper for that long, then prints what changed on the screen. */
    private void run(Duration duration) {
        // Moves the main looper's clock on by the duration, running every task that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        UnityPlayerActivity activity = controller.get();
        StringBuilder now = new StringBuilder();
        AlertDialog dialog = topDialog();
        if (dialog != null) {
            now.append("dialog: ").append(shadowOf(dialog).getTitle()).append(" / ")
                    .append(shadowOf(dialog).getMessage()).append('\n');
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) now.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        // getNextStartedActivity takes the intent off the queue, so each started activity appears
        // in one screen only.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            now.append("started: ").append(started.getAction()).append(' ').append(started.getDataString()).append('\n');
        }
        now.append("banners: top ").append(banner(activity, R.id.rel_banner_top))
                .append(", bottom ").append(banner(activity, R.id.rel_banner_bottom)).append('\n');
        if (activity.isFinishing()) now.append("finishing\n");
        // The whole screen is printed, not just the changed line; a toast stays latest until
        // another replaces it, so it reappears in later prints.
        if (!now.toString().equals(screen)) System.out.print("screen:\n" + now);
        screen = now.toString();
    }

    /**
     * Dialogs come in the order they were shown; the last one still showing wins. The cast holds
     * for the AlertDialog.Builder dialogs the ad classes show.
     */
    private static AlertDialog topDialog() {
        AlertDialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) top = (AlertDialog) dialog;
        }
        return top;
    }

    /**
     * Assumes the container's first child is the TextView strip c50 adds. It reports "hidden
     * banner" when c50.v has set that strip GONE while the container stays visible.
     */
    private static String banner(UnityPlayerActivity activity, int id) {
        RelativeLayout container = activity.findViewById(id);
        if (container.getVisibility() != View.VISIBLE) return "hidden";
        if (container.getChildCount() == 0) return "empty";
        TextView banner = (TextView) container.getChildAt(0);
        return banner.getVisibility() == View.VISIBLE ? "'" + banner.getText() + "'" : "hidden banner";
    }
}
