// Stand-in for what the ad library's house ads (t40, u40, x40) share, which can't be had here:
// every load fills at once, and a plain dialog stands for the ad.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

abstract class HouseAd {
    private final Context context;
    private final String title;
    private final String tag = getClass().getSimpleName();
    private q50 listener;
    private boolean loaded;

    HouseAd(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void a(q50 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void b() {
        loaded = true;
        Log.i(tag, title + " loaded");
        if (listener != null) listener.onAdLoaded();
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; it is used up until the next b(), and its close tells the listener. */
    void show() {
        loaded = false;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("House ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    Log.i(tag, title + " closed");
                    if (listener != null) listener.onAdClosed();
                })
                .show();
        Log.i(tag, title + " shown");
        if (listener != null) listener.onAdShown();
    }
}
