// Stand-in for the ad library's house ad dialog, which can't be had here.
package unnamed;

import android.content.Context;

public class t40 extends HouseAd {
    public t40(Context context) {
        super(context, "House ad dialog");
    }

    public void d() {
        show();
    }
}
