// Stand-in for the ad library's consent form, which can't be had here: it logs what it asks.
package unnamed;

import android.content.Context;
import android.util.Log;

public class e50 {
    private final String publisherIds;
    private final String privacyUrl;
    private boolean flag;

    public e50(Context context, String publisherIds, String privacyUrl) {
        this.publisherIds = publisherIds;
        this.privacyUrl = privacyUrl;
    }

    public void a(boolean flag) {
        this.flag = flag;
    }

    public void a() {
        Log.i("e50", "consent asked: publisher ids " + publisherIds + ", flag " + flag
                + ", privacy " + privacyUrl);
    }
}
