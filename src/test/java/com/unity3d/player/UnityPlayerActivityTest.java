/*
 * Checks UnityPlayerActivity under Robolectric. JUnit makes a new instance per test, so each test
 * gets a freshly built and set-up activity, drives it through the calls the game and Android make,
 * then reads the result. It reads what the player and ad classes log, which dialogs were shown,
 * the banner containers and the intents started. The main looper moves only inside idle, press and
 * close, so timed steps and posted loads happen only when a test idles. Dialogs are picked out by
 * title, and the UnityPlayer log tag records what reached the engine and the game's InitAds
 * object.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import unnamed.x40;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * setup runs here, so each test's timeline is measured from this point on the looper clock.
     */
    private final ActivityController<UnityPlayerActivity> controller =
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    @After
    public void clearAppData() {
        // Only the suspended test sets this; clearing it makes d50.c read app.json again in later
        // tests.
        System.clearProperty("unnamed.appData");
    }

    // What the game and Android call

    @Test
    public void startPlacesUnityViewAsksConsentAndRunsTheTimeline() {
        FrameLayout layout = activity.findViewById(R.id.unity_player_layout);
        assertEquals(activity.mUnityPlayer, layout.getChildAt(0));
        // The first e50 log is the consent request, which carries the publisher ids the activity
        // passes in.
        assertTrue(logs("e50").get(0).contains("pub-0000000000000000"));
        // At 400 ms the bottom container is still GONE; by 500 ms it holds "Banner 0". At 14.5 s
        // one house ad has shown and no rate dialog; by 15.5 s the rate dialog is up.
        idle(400);
        assertEquals(View.GONE, container(R.id.rel_banner_bottom).getVisibility());
        idle(100);
        assertEquals("Banner 0", bannerText(R.id.rel_banner_bottom));
        idle(14000);
        assertEquals(0, shown("Rate this game"));
        assertEquals(1, shown("House video") + shown("House interstitial"));
        idle(1000);
        assertEquals(1, shown("Rate this game"));
    }

    @Test
    public void bannersShowTopOrBottomAndHide() {
        // The argument becomes the banner's type number in its text, and each show empties the
        // other container's visibility to GONE.
        activity.showBannersADTop("1");
        assertEquals("Banner 1", bannerText(R.id.rel_banner_top));
        assertEquals(View.GONE, container(R.id.rel_banner_bottom).getVisibility());
        activity.showOnlyBannersAdmobBottom("2");
        assertEquals("AdMob banner 2", bannerText(R.id.rel_banner_bottom));
        assertEquals(View.GONE, container(R.id.rel_banner_top).getVisibility());
        // Hiding acts on the strip inside the container (c50.v sets it GONE), not on the
        // container.
        activity.hideBannersAD();
        assertEquals(View.GONE, container(R.id.rel_banner_bottom).getChildAt(0).getVisibility());
        activity.showBannersAD();
        assertEquals(View.VISIBLE, container(R.id.rel_banner_bottom).getChildAt(0).getVisibility());
    }

    @Test
    public void interstitialShowsEveryMinuteOnceTheLastIsClosed() {
        // The first interstitial is up at 5 s and is closed at once; its dismissal reloads it
        // through c50.n. The second must not come at 64 s but does by 65 s, 60 s after the first.
        idle(5000);
        assertEquals(1, shown("Interstitial ad"));
        close("Interstitial ad");
        idle(59000);
        assertEquals(1, shown("Interstitial ad"));
        idle(1000);
        assertEquals(2, shown("Interstitial ad"));
    }

    @Test
    public void houseInterstitialOrVideoShowsAndReloadsOnClose() {
        activity.createHouseAdsInterstitial();
        activity.showHouseAdsInterstitial();
        idle(0);
        // Either house ad may be the one shown, so the title is read back before closing.
        String title = shown("House video") == 1 ? "House video" : "House interstitial";
        assertEquals(1, shown("House video") + shown("House interstitial"));
        close(title);
        // HouseAd.show clears the loaded flag, so both being true after the close means the close
        // made the activity load them again.
        assertTrue(activity.houseAdsVideo.a() && activity.houseAdsInterstitial.a());
    }

    @Test
    public void houseAdsDialogShowsAndReloadsOnClose() {
        activity.createInterstitialsCP();
        activity.showInterstitialsCP();
        assertEquals(1, shown("House ad dialog"));
        // False because showing used the ad up; the close below must reload it.
        assertFalse(activity.houseAdsDialog.a());
        close("House ad dialog");
        assertTrue(activity.houseAdsDialog.a());
    }

    @Test
    public void rewardedVideoAnswersInitAds() {
        activity.createRewardVideo();
        // Runs the load that c50.t posts. One RewardedLoad follows that load and the other follows
        // checkVideoRewardReady: without this idle, checkVideoRewardReady sends nothing (see
        // rewardWithNothingLoadedSendsNothingOrGagal).
        idle(0);
        activity.checkVideoRewardReady();
        activity.showRewardVideo();
        assertEquals(List.of("InitAds.receiveOnRewardLoaded(RewardedLoad)",
                "InitAds.receiveOnRewardLoaded(RewardedLoad)",
                "InitAds.receiveOnRewardSuccess(Rewarded Success)",
                "InitAds.receiveOnRewardClosed(sukses)"), toGame());
    }

    @Test
    public void moreGamesDialogShows() {
        activity.showHouseAdsMoreGameDialog();
        assertEquals(1, shown("More games"));
    }

    @Test
    public void suspendedAppShowsTheUpdateMessageAndStays() throws Exception {
        File data = File.createTempFile("app", ".json");
        // d50.c reads this file during setup of the new activity, so the property must be set
        // before building it.
        Files.writeString(data.toPath(), "{\"suspended\": true}");
        System.setProperty("unnamed.appData", data.getPath());
        UnityPlayerActivity suspended = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        suspended.checkAppAntiBadai();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message shown is the activity's Antibadai text, and the dialog can't be cancelled.
        assertEquals(suspended.Antibadai, shadowOf((AlertDialog) dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void rateDialogsOpenTheStorePage() {
        activity.showRateUsDialogGame();
        assertEquals(1, shown("Rate this game"));
        // A second rate dialog is shown; press picks the last one with the title.
        activity.showRateUsDialog();
        press("Rate this game", DialogInterface.BUTTON_POSITIVE);
        // The store page is built from the package name, which is com.unity3d.player here.
        assertEquals("market://details?id=com.unity3d.player", startedUri());
    }

    @Test
    public void storePagesOpen() {
        activity.openApplicationPlayStore();
        assertEquals("market://details?id=com.unity3d.player", startedUri());
        activity.moreAppOnApplicationPlayStore();
        assertEquals("market://search?q=pub:Game Developer", startedUri());
    }

    @Test
    public void privacyPageOpens() {
        activity.openPrivacyURL();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
    }

    @Test
    public void appDataReachesTheGame() {
        activity.requestDataApp();
        // The text is what d50.c loaded from app.json at setup, passed on unchanged.
        assertEquals(List.of("InitAds.receiveOnDataApp({\"suspended\": false})"), toGame());
    }

    @Test
    public void toastShows() {
        activity.showToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrates() {
        activity.Vibrate("100");
        assertEquals(100, vibrator().getMilliseconds());
    }

    @Test
    public void lifecycleReachesUnityAndAds() {
        controller.pause().resume();
        controller.newIntent(new Intent("again"));
        activity.onLowMemory();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The log records the raw constant: ORIENTATION_LANDSCAPE is 2, hence "orientation=2"
        // below.
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        controller.pause().stop().destroy();
        List<String> unity = logs("UnityPlayer");
        for (String told : new String[] {"pause", "resume", "newIntent Intent { act=again }", "lowMemory",
                "configurationChanged orientation=2", "windowFocusChanged false", "quit"}) {
            assertTrue(told, unity.contains(told));
        }
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.orientation);
        assertTrue(logs("c50").containsAll(List.of("banner paused", "banner resumed", "banner destroyed")));
    }

    @Test
    public void timelineAndInterstitialLoopOutlastAPauseAndEndAtDestroy() {
        // A pause at 1 s leaves the timeline running, so the interstitial is still up at 5 s.
        // After destroy, another 60 s brings neither a second interstitial nor the rate dialog due
        // by 15.5 s.
        idle(1000);
        controller.pause().resume();
        idle(4000);
        assertEquals(1, shown("Interstitial ad"));
        close("Interstitial ad");
        controller.pause().stop().destroy();
        idle(60000);
        assertEquals(1, shown("Interstitial ad"));
        assertEquals(0, shown("Rate this game"));
    }

    @Test
    public void inputReachesUnityAndBackAsksBeforeExit() {
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // True because UnityPlayer.injectEvent always returns true.
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(logs("UnityPlayer").stream().anyMatch(m -> m.startsWith("injectEvent MotionEvent")));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        press("Exit Game", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unityQuitEndsTheProcessAndUnloadGoesToBack() {
        // Unloading only moves the task to the back; quitting kills the process, which
        // ShadowProcess records.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        activity.onUnityPlayerQuitted();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // Rules and branches behind those calls

    @Test
    public void vibrateFallsBackTo40msOnText() {
        // Text that isn't a number gives 40 ms instead of failing.
        activity.Vibrate("soon");
        assertEquals(40, vibrator().getMilliseconds());
    }

    @Test
    public void bannerTypeThatIsNoNumberThrowsAndChangesNothing() {
        // The parse fails before anything is stored or shown: bannerPos stays 0 and the top
        // container stays GONE.
        assertThrows(NumberFormatException.class, () -> activity.showBannersADTop("top"));
        assertEquals(0, activity.bannerPos);
        assertEquals(View.GONE, container(R.id.rel_banner_top).getVisibility());
    }

    @Test
    public void setupSuccessLaysOutTheLastBannerAgain() {
        activity.showBannersADTop("1");
        container(R.id.rel_banner_top).setVisibility(View.GONE);
        // initBuild.c reloads the app data and posts onSukses; idle(0) runs it, and the last
        // banner is laid out again. That happens both with the container hidden (top) and with its
        // strip removed (bottom).
        activity.initBuild.c();
        idle(0);
        assertEquals("Banner 1", bannerText(R.id.rel_banner_top));
        activity.showOnlyBannersAdmobBottom("2");
        container(R.id.rel_banner_bottom).removeAllViews();
        activity.initBuild.c();
        idle(0);
        assertEquals("AdMob banner 2", bannerText(R.id.rel_banner_bottom));
        assertEquals(View.GONE, container(R.id.rel_banner_top).getVisibility());
    }

    @Test
    public void setupSuccessSetsTheRewardUpAgainOnlyAfterCreateRewardVideo() {
        // Before createRewardVideo, onSukses sends the game nothing. After it, the load sends one
        // RewardedLoad and the next success sends another, making 2.
        activity.initBuild.c();
        idle(0);
        assertEquals(List.of(), toGame());
        activity.createRewardVideo();
        idle(0);
        activity.initBuild.c();
        idle(0);
        assertEquals(2, toGame().size());
    }

    @Test
    public void houseInterstitialShowsWhenNoVideoIsLoaded() {
        activity.createHouseAdsInterstitial();
        // Swaps in a new house video that nothing has loaded, so the interstitial must be the one
        // shown.
        activity.houseAdsVideo = new x40(activity);
        activity.showHouseAdsInterstitial();
        assertEquals(1, shown("House interstitial"));
    }

    @Test
    public void rewardWithNothingLoadedSendsNothingOrGagal() {
        activity.createRewardVideo();
        activity.checkVideoRewardReady();
        assertEquals(List.of(), toGame());
        activity.showRewardVideo();
        // With the load still queued on the looper, showing sends only the closed message with
        // "gagal" and no success message.
        assertEquals(List.of("InitAds.receiveOnRewardClosed(gagal)"), toGame());
    }

    @Test
    public void houseAdsDialogBeforeCreateShowsNothing() {
        activity.showInterstitialsCP();
        assertEquals(0, shown("House ad dialog"));
    }

    @Test
    public void nullToastShowsNothing() {
        activity.showToast(null);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void appNotSuspendedShowsNoUpdateMessage() {
        activity.checkAppAntiBadai();
        // Null means setup showed no dialog of any kind when app.json isn't marked suspended.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyCriticalTrimReachesUnity() {
        // RUNNING_LOW is not enough; only RUNNING_CRITICAL reaches Unity as lowMemory.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(logs("UnityPlayer").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logs("UnityPlayer").contains("lowMemory"));
    }

    @Test
    public void multipleKeyEventGoesStraightToUnity() {
        long now = SystemClock.uptimeMillis();
        // An ACTION_MULTIPLE event with a repeat count of 3 is passed to Unity as is, and the
        // dispatch returns true.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3)));
        assertTrue(logs("UnityPlayer").stream().anyMatch(m -> m.contains("action=ACTION_MULTIPLE")));
    }

    @Test
    public void exitDialogNoKeepsTheGame() {
        activity.onBackPressed();
        press("Exit Game", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // No dismisses the dialog and leaves the activity running.
        assertFalse(dialog("Exit Game").isShowing());
    }

    // Helpers

    private static void idle(long millis) {
        // Advances the main looper's clock by that much, running tasks in the order they fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What reached the game's InitAds object. */
    private static List<String> toGame() {
        return logs("UnityPlayer").stream().filter(m -> m.startsWith("InitAds.")).collect(Collectors.toList());
    }

    /**
     * Counts every dialog ever shown with that title, including dismissed ones, so closing doesn't
     * lower the count.
     */
    private static int shown(String title) {
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> title.equals(titleOf(d))).count();
    }

    /**
     * The last dialog shown with that title; orElseThrow fails the test if there is none.
     */
    private static AlertDialog dialog(String title) {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> title.equals(titleOf(d)))
                .reduce((first, last) -> last).orElseThrow();
    }

    private static void press(String title, int button) {
        dialog(title).getButton(button).performClick();
        // Runs whatever the click posted to the looper, such as a started intent.
        idle(0);
    }

    private static void close(String title) {
        // dismiss fires the OnDismissListener, for example c50.G's reload or a HouseAd's
        // onAdClosed.
        dialog(title).dismiss();
        idle(0);
    }

    private static String titleOf(Dialog dialog) {
        CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
        // A dialog with no title, such as the suspended message, gives null and so matches no
        // title in shown or dialog.
        return title == null ? null : title.toString();
    }

    private RelativeLayout container(int id) {
        return activity.findViewById(id);
    }

    private String bannerText(int id) {
        // Fails first if the container itself is hidden, then reads the strip as the container's
        // first child.
        assertEquals(View.VISIBLE, container(id).getVisibility());
        return ((TextView) container(id).getChildAt(0)).getText().toString();
    }

    private String startedUri() {
        // Takes the intent off the queue, so a second call sees the next one; with none started
        // this throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private org.robolectric.shadows.ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }
}
