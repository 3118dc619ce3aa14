// Stand-in for the ad library's set-up from the app's server, which can't be had here. The
// server's answer is a JSON file: app.json beside this file, or the file that the system property
// unnamed.appData names.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class d50 {
    private static final String TAG = "d50";
    private g listener;
    private JSONObject data;

    public interface g {
        void onSukses();
    }

    public d50(Context context) {
    }

    public void a(g listener) {
        this.listener = listener;
    }

    /** Loads the app data, then tells the listener on the main looper after this returns. */
    public void c() {
        String path = System.getProperty("unnamed.appData");
        try (InputStream in = path != null ? new FileInputStream(path) : d50.class.getResourceAsStream("app.json")) {
            k50.data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            data = new JSONObject(k50.data);
        } catch (IOException | JSONException e) {
            Log.e(TAG, "app data not loaded", e);
            return;
        }
        Log.i(TAG, "app data loaded: " + k50.data);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onSukses();
        });
    }

    public void d() {
        listener = null;
    }

    /** Shows the message, and keeps it up, when the app data marks the app as suspended. */
    public void a(Activity activity, String message) {
        if (data == null || !data.optBoolean("suspended")) return;
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
        Log.i(TAG, "app suspended");
    }

    /** The rate dialog: Rate opens the store page, Later closes it. */
    public void a(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this game")
                .setPositiveButton("Rate", (dialog, which) -> l50.a(activity))
                .setNegativeButton("Later", null)
                .show();
        Log.i(TAG, "rate dialog shown");
    }

    public void b(Activity activity) {
        a(activity);
    }
}
