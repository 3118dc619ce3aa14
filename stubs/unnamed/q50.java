// Stand-in for the ad library's ad listener, which can't be had here.
package unnamed;

public interface q50 {
    void onAdLoaded();

    void onAdLoadFailed(String error);

    void onApplicationLeft();

    void onAdClosed();

    void onAdShown();
}
