// Stand-in for the ad library's store links, which can't be had here.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class l50 {
    private static final String TAG = "l50";

    /** This app's store page. */
    public static void a(Context context) {
        open(context, "market://details?id=" + context.getPackageName());
    }

    /** The developer's apps in the store. */
    public static void b(Context context, String developer) {
        open(context, "market://search?q=pub:" + developer);
    }

    private static void open(Context context, String uri) {
        Log.i(TAG, "opening " + uri);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
