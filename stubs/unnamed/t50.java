// Stand-in for the ad library's rewarded-video listener, which can't be had here.
package unnamed;

public interface t50 {
    void onRewardLoaded();

    void onRewardSuccess();

    void onRewardClosed(boolean rewarded);
}
