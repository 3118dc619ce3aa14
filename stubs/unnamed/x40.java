// Stand-in for the ad library's house video, which can't be had here.
package unnamed;

import android.content.Context;

public class x40 extends HouseAd {
    public x40(Context context) {
        super(context, "House video");
    }

    public void e() {
        show();
    }
}
