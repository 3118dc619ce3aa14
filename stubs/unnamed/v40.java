// Stand-in for the ad library's "More games" dialog, which can't be had here.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class v40 {
    private final Context context;

    public v40(Context context) {
        this.context = context;
    }

    public void b() {
        new AlertDialog.Builder(context).setTitle("More games").setPositiveButton("Close", null).show();
        Log.i("v40", "more games shown");
    }
}
