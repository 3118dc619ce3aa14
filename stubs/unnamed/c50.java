// Stand-in for the ad library's banner, interstitial and rewarded-video manager, which can't be
// had here: a network that fills every load at once, with plain views and dialogs for the ads.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class c50 {
    private static final String TAG = "c50";
    private final Activity activity;
    private TextView banner;
    private boolean interstitialLoaded;
    private boolean rewardLoaded;
    private t50 rewardListener;

    public c50(Activity activity, Context context) {
        this.activity = activity;
    }

    public void h(RelativeLayout container, int type) {
        putBanner(container, "Banner", type, Color.rgb(21, 101, 192));
    }

    public void i(RelativeLayout container, int type) {
        putBanner(container, "AdMob banner", type, Color.rgb(46, 125, 50));
    }

    /** A solid strip that shows its kind and type, in place of the banner before. */
    private void putBanner(RelativeLayout container, String kind, int type, int color) {
        removeBanner();
        banner = new TextView(activity);
        banner.setText(kind + " " + type);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(color);
        banner.setGravity(Gravity.CENTER);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        container.addView(banner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Log.i(TAG, kind + " " + type + " laid out");
    }

    private void removeBanner() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public void E() {
        if (banner != null) banner.setVisibility(View.VISIBLE);
        Log.i(TAG, "banner shown");
    }

    public void v() {
        if (banner != null) banner.setVisibility(View.GONE);
        Log.i(TAG, "banner hidden");
    }

    public void y() {
        Log.i(TAG, "ad networks set up");
    }

    /** Loads an interstitial. */
    public void n() {
        interstitialLoaded = true;
        Log.i(TAG, "interstitial loaded");
    }

    public boolean A() {
        return interstitialLoaded;
    }

    /** Shows the loaded interstitial; its close loads the next. */
    public void G() {
        interstitialLoaded = false;
        new AlertDialog.Builder(activity)
                .setTitle("Interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> n())
                .show();
        Log.i(TAG, "interstitial shown");
    }

    /** Loads a rewarded video; the load completes on the main looper after this returns. */
    public void t() {
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardLoaded = true;
            Log.i(TAG, "rewarded video loaded");
            if (rewardListener != null) rewardListener.onRewardLoaded();
        });
    }

    public boolean u() {
        return rewardLoaded;
    }

    public void a(t50 listener) {
        rewardListener = listener;
    }

    /** Shows the loaded rewarded video, which is used up until the next t(). */
    public void H() {
        boolean shown = rewardLoaded;
        rewardLoaded = false;
        Log.i(TAG, shown ? "rewarded video shown" : "no rewarded video loaded");
        if (rewardListener == null) return;
        if (shown) rewardListener.onRewardSuccess();
        rewardListener.onRewardClosed(shown);
    }

    public void C() {
        Log.i(TAG, "banner paused");
    }

    public void D() {
        Log.i(TAG, "banner resumed");
    }

    public void B() {
        removeBanner();
        Log.i(TAG, "banner destroyed");
    }

    public void a(Configuration newConfig) {
        Log.i(TAG, "configuration changed, orientation " + newConfig.orientation);
    }
}
