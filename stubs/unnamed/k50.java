// Stand-in for the ad library's app data, which can't be had here: the text that d50 loaded.
package unnamed;

public class k50 {
    static String data;

    public static String a() {
        return data;
    }
}
