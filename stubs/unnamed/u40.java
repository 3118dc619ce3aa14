// Stand-in for the ad library's house interstitial, which can't be had here.
package unnamed;

import android.content.Context;

public class u40 extends HouseAd {
    public u40(Context context) {
        super(context, "House interstitial");
    }

    public void e() {
        show();
    }
}
