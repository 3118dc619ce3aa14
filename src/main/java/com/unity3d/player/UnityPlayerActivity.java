/*
 * Hosts a Unity player view inside an activity and exposes public methods, callable by name, that
 * drive banners, full-screen and rewarded ads, dialogs, vibration, toasts and store or privacy
 * links. Nearly every such method wraps its work in runOnUiThread, so views and helper objects are
 * touched on the main thread whatever thread the caller uses. onCreate builds the player and the
 * helpers initBuild and iklanClass, then queues a timed chain of startup calls on the shared
 * handler. The success callback of initBuild replays the last banner choice kept in bannerPos and
 * typeAdBanner. Results go back to Unity through UnitySendMessage to the object named InitAds, and
 * lifecycle and input events are forwarded to the player.
 */
package com.unity3d.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import unnamed.c50;
import unnamed.d50;
import unnamed.e50;
import unnamed.k50;
import unnamed.l50;
import unnamed.q50;
import unnamed.t40;
import unnamed.t50;
import unnamed.u40;
import unnamed.v40;
import unnamed.x40;

/**
 * Implements IUnityPlayerLifecycleEvents because the player is constructed with this activity as
 * its listener, which is how onUnityPlayerQuitted and onUnityPlayerUnloaded get called.
 */
public class UnityPlayerActivity extends AppCompatActivity implements IUnityPlayerLifecycleEvents {
    /**
     * Created in onCreate; every lifecycle and input override below dereferences it without a null
     * check, so none of them may run before onCreate has set it.
     */
    public UnityPlayer mUnityPlayer;
    /**
     * Created in onCreate after initBuild; the ad methods call it without a null check, and only
     * setRewardListener returns early when it is null.
     */
    public c50 iklanClass;
    public d50 initBuild;
    /**
     * Shared by the startup timeline in onCreate and by every loop started in
     * showInterstitialsAds, and emptied in onDestroy.
     */
    public final Handler handler;
    /**
     * Last banner request: 0 means none yet, 1 bottom through h, 2 top through h, 3 bottom through
     * i, 4 top through i; the initBuild success callback reads it to repeat the same placement.
     */
    public int bannerPos=0;
    /**
     * Set from the Type text of the last banner call with Integer.valueOf, which throws
     * NumberFormatException for non-numeric text on the caller's thread, before any runnable is
     * posted.
     */
    public int typeAdBanner=0;
    /**
     * The house-ad objects are created lazily: houseAdsDialog by createInterstitialsCP,
     * houseAdsInterstitial and houseAdsVideo by createHouseAdsInterstitial, and
     * houseAdsMoreGameDialog in onCreate.
     */
    public t40 houseAdsDialog;
    public u40 houseAdsInterstitial;
    public x40 houseAdsVideo;
    public v40 houseAdsMoreGameDialog;
    /**
     * Text passed with the activity to initBuild.a by checkAppAntiBadai; the \r\n splits it over
     * two lines.
     */
    public String Antibadai ="This Game Cannot Be Played \r\n" +
            " Please Update to the New version.";
    /**
     * Static, so it is shared by all instances and refers to whichever activity ran onCreate most
     * recently.
     */
    public static Context currentActivity;
    /**
     * Holds Configuration.orientation.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    public UnityPlayerActivity(){
        // The no-argument Handler binds to the looper of the constructing thread, which for an
        // activity is the main thread, so every posted runnable runs on the UI thread.
        handler = new Handler();
    }

    /**
     * Set by createRewardVideo so that, if initBuild succeeds later, its callback calls
     * iklanClass.t again and re-registers the reward listener.
     */
    public boolean isReawardCreated=false;

    /**
     * Takes the duration as text; Long.parseLong throws NumberFormatException for null or
     * non-numeric input, which falls back to 40 ms, e.g. "abc" gives 40 and "120" gives 120.
     */
    public void Vibrate(String delay) {
        runOnUiThread(new Runnable() {
            public void run() {
                long delayLong = 40;
                try {
                    delayLong = Long.parseLong(delay);
                }
                catch (NumberFormatException e) {

                }
                shakeItBaby(delayLong);
            }
        });

    }
    /**
     * Shows the bottom container, passes it to iklanClass.i with the parsed type and hides the top
     * one; records bannerPos 3 so the initBuild success callback can redo the same placement.
     */
    public void showOnlyBannersAdmobBottom(String Type) {
        Log.d("tttt", "Bottom Banner Type"+Type);
        typeAdBanner=Integer.valueOf(Type);
        runOnUiThread(new Runnable() {
            public void run() {
                // Assigned inside the runnable, so bannerPos changes only when the UI thread runs
                // this block, after typeAdBanner has already been set.
                bannerPos=3;
                RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                adContainerView2.setVisibility(View.VISIBLE);
                iklanClass.i(adContainerView2,typeAdBanner);
                RelativeLayout adContainerView  = findViewById(R.id.rel_banner_top);
                adContainerView.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Mirror of showOnlyBannersAdmobBottom with the two containers swapped; records bannerPos 4.
     */
    public void showOnlyBannersAdmobTop(String Type) {
        Log.d("tttt", "Top Banner Type"+Type);

        typeAdBanner=Integer.valueOf(Type);
        runOnUiThread(new Runnable() {
            public void run() {
                bannerPos=4;
                RelativeLayout adContainerView = findViewById(R.id.rel_banner_top);
                adContainerView.setVisibility(View.VISIBLE);
                iklanClass.i(adContainerView,typeAdBanner);
                RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                adContainerView2.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Same container switch as showOnlyBannersAdmobBottom but calls iklanClass.h and records
     * bannerPos 1; onCreate calls it with "0" at 500 ms.
     */
    public void showBannersADBottom(String Type) {
        Log.d("tttt", "Bottom Banner Type"+Type);
        typeAdBanner=Integer.valueOf(Type);
        runOnUiThread(new Runnable() {
            public void run() {
                bannerPos=1;
                RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                adContainerView2.setVisibility(View.VISIBLE);
                iklanClass.h(adContainerView2,typeAdBanner);
                RelativeLayout adContainerView  = findViewById(R.id.rel_banner_top);
                adContainerView.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Top counterpart of showBannersADBottom using iklanClass.h; records bannerPos 2.
     */
    public void showBannersADTop(String Type) {
        Log.d("tttt", "Top Banner Type"+Type);

        typeAdBanner=Integer.valueOf(Type);
        runOnUiThread(new Runnable() {
            public void run() {
                bannerPos=2;
                RelativeLayout adContainerView = findViewById(R.id.rel_banner_top);
                adContainerView.setVisibility(View.VISIBLE);
                iklanClass.h(adContainerView,typeAdBanner);
                RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                adContainerView2.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Calls iklanClass.E without changing container visibility, bannerPos or typeAdBanner.
     */
    public void showBannersAD() {
        Log.d("tttt", "showBannersAD");
        runOnUiThread(new Runnable() {
            public void run() {
                iklanClass.E();
            }
        });

    }
    /**
     * Calls iklanClass.v and leaves bannerPos untouched, so the initBuild success callback still
     * replays the last placement.
     */
    public void hideBannersAD() {
        Log.d("tttt", "hideBannersAD");

            runOnUiThread(new Runnable() {
                public void run() {
                    iklanClass.v();
                }
            });

    }
    /**
     * Creates houseAdsInterstitial and houseAdsVideo at most once each; every object gets b() once
     * at creation and again from its onAdClosed callback, and only onAdClosed does anything in the
     * listeners.
     */
    public void createHouseAdsInterstitial() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The null check keeps one instance per activity and keeps a second listener from
                // being attached on repeated calls.
                if(houseAdsInterstitial==null){
                    houseAdsInterstitial =
                            new u40(UnityPlayerActivity.this);
                    houseAdsInterstitial.b();
                    houseAdsInterstitial.a(new q50() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdLoadFailed(String error) {

                        }

                        @Override
                        public void onApplicationLeft() {

                        }

                        @Override
                        public void onAdClosed() {
                            houseAdsInterstitial.b();
                        }

                        @Override
                        public void onAdShown() {

                        }
                    });
                }


                // Checked independently of the interstitial above, so a missing video object is
                // still created when the interstitial already exists.
                if (houseAdsVideo==null){
                    houseAdsVideo =
                            new x40(UnityPlayerActivity.this);
                    houseAdsVideo.b();
                    houseAdsVideo.a(new q50() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdLoadFailed(String error) {

                        }

                        @Override
                        public void onApplicationLeft() {

                        }

                        @Override
                        public void onAdClosed() {
                            houseAdsVideo.b();
                        }

                        @Override
                        public void onAdShown() {

                        }
                    });
                }

            }
        });
    }
    /**
     * Unlike createHouseAdsInterstitial, this attaches the listener before the first b() call.
     */
    public void createInterstitialsCP() {
        Log.d("tttt", "createInterstitialsCP");
        runOnUiThread(new Runnable() {
            public void run() {
                // Returning early keeps a single dialog instance, so repeated calls do nothing.
                if(houseAdsDialog!=null)return;
                houseAdsDialog =
                        new t40(UnityPlayerActivity.this);
                houseAdsDialog.a(new q50() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdLoadFailed(String error) {

                    }

                    @Override
                    public void onApplicationLeft() {

                    }

                    @Override
                    public void onAdClosed() {
                        // Calls b() again after each close; the other callbacks are left empty.
                        houseAdsDialog.b();
                    }

                    @Override
                    public void onAdShown() {

                    }
                });
                houseAdsDialog.b();
            }
        });
    }

    /**
     * Shows only when the dialog exists and a() returns true; otherwise the request is dropped
     * without any message to Unity.
     */
    public void showInterstitialsCP() {
        Log.d("tttt", "showInterstitialsCP");
        runOnUiThread(new Runnable() {
            public void run() {
                if (houseAdsDialog != null && houseAdsDialog.a()) {
                    houseAdsDialog.d();
                }
            }
        });
    }
    /**
     * Called from the startup timeline at 5000 ms and again on every back press.
     */
    public void showInterstitialsAds() {
        Log.d("tttt", "showInterstitialsAD");
        runOnUiThread(new Runnable() {
            public void run() {
                // The runnable reposts itself every 60000 ms until onDestroy clears the field
                // handler, and it calls G() only when A() is true. Every call to this method
                // starts one more such loop.
                handler.post(new Runnable() {
                    public void run() {
                        // The first check runs as soon as the loop is posted; the first repeat
                        // comes 60000 ms later.
                        if(iklanClass.A()) {
                            iklanClass.G();
                        }
                        handler.postDelayed(this, 60000);//will redo this every 1 minute.
                    }
                });
            }
        });

    }
    /**
     * Sets the flag before calling iklanClass.t so the initBuild success callback can repeat the
     * setup if initialization finishes afterwards.
     */
    public void createRewardVideo() {
        runOnUiThread(new Runnable() {
            public void run() {
                Log.d("ttt", "crete View Reward");
                isReawardCreated=true;
                iklanClass.t();
                setRewardListener();
            }
        });
    }
    /**
     * Calls iklanClass.H with no readiness check; checkVideoRewardReady is the separate query.
     */
    public void showRewardVideo() {
        runOnUiThread(new Runnable() {
            public void run() {
                Log.d("ttt", "show View Reward");
                iklanClass.H();
            }
        });
    }
    /**
     * Sends the same message as onRewardLoaded when u() is true and sends nothing when it is
     * false, so the Unity side gets no reply for the not-ready case.
     */
    public void checkVideoRewardReady() {
        runOnUiThread(new Runnable() {
            public void run() {
                if(iklanClass.u()){
                    UnityPlayer.UnitySendMessage("InitAds", "receiveOnRewardLoaded", "RewardedLoad");
                }
            }
        });
    }
    /**
     * Maps each t50 callback to a message to InitAds: loaded to receiveOnRewardLoaded, success to
     * receiveOnRewardSuccess, and closed to receiveOnRewardClosed with "sukses" when rewarded is
     * true and "gagal" otherwise.
     */
    private void setRewardListener(){
        if(iklanClass ==null)return;

        iklanClass.a(new t50() {
            @Override
            public void onRewardLoaded() {
                UnityPlayer.UnitySendMessage("InitAds", "receiveOnRewardLoaded", "RewardedLoad");
                Log.i("ttt","on VideoAds Rewarded Loaded");
            }

            @Override
            public void onRewardSuccess() {
                Log.i("ttt","on VideoAds Rewarded Success");
                UnityPlayer.UnitySendMessage("InitAds", "receiveOnRewardSuccess", "Rewarded Success");
            }

            @Override
            public void onRewardClosed(boolean rewarded) {
                if(rewarded)UnityPlayer.UnitySendMessage("InitAds", "receiveOnRewardClosed", "sukses");
                else UnityPlayer.UnitySendMessage("InitAds", "receiveOnRewardClosed", "gagal");
                Log.i("ttt","on VideoAds Rewarded closed "+rewarded);
            }
        });
    }

    /**
     * Passes the activity and the Antibadai text to initBuild.a; onCreate schedules this at 1500
     * ms.
     */
    public void checkAppAntiBadai() {
        runOnUiThread(new Runnable() {
            public void run() {
                initBuild.a(UnityPlayerActivity.this,Antibadai);
            }
        });
    }
    public void moreAppOnApplicationPlayStore() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Passes the godev_name string resource with the activity to l50.b.
                l50.b(UnityPlayerActivity.this,getString(R.string.godev_name));
            }
        });
    }
    public void requestDataApp() {
        runOnUiThread(new Runnable() {
            public void run() {
               // Sends the string returned by k50.a to the receiveOnDataApp method of the InitAds
               // object.
               UnityPlayer.UnitySendMessage("InitAds", "receiveOnDataApp", k50.a());
            }
        });
    }
    public void showToast(String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Skips the toast when the activity is finishing or msg is null, so a late call
                // during exit does nothing.
                if (!isFinishing() && msg != null) {
                    Toast.makeText(UnityPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public void openApplicationPlayStore() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Delegates to l50.a with this activity as the only argument.
                l50.a(UnityPlayerActivity.this);
            }
        });
    }
    public void showHouseAdsMoreGameDialog() {

        runOnUiThread(new Runnable() {
            public void run() {
               // Relies on the instance created in onCreate; unlike the other show methods it has
               // no null or readiness check.
               houseAdsMoreGameDialog.b();
            }
        });
    }
    public void showHouseAdsInterstitial() {

        runOnUiThread(new Runnable() {
            public void run() {
                // nextInt(6) yields 0 to 5 and only 0 to 3 pass iRand<4, so a ready video is
                // chosen with chance 4 in 6; on a roll of 4 or 5, or when the video is missing or
                // not ready, the interstitial is shown if ready, and otherwise nothing is shown.
                int iRand = new Random().nextInt(6);
                if( (houseAdsVideo!=null) && (houseAdsVideo.a()) && (iRand<4)){
                    houseAdsVideo.e();
                }else {
                    if(houseAdsInterstitial!=null && houseAdsInterstitial.a()){
                        houseAdsInterstitial.e();
                    }
                }

            }
        });
    }
    /**
     * Calls initBuild.b; onCreate schedules this at 15000 ms.
     */
    public void showRateUsDialogGame() {
        runOnUiThread(new Runnable() {
            public void run() {
                Log.d("ttt", "showRateUsDialogGame");
                initBuild.b(UnityPlayerActivity.this);
            }
        });
    }
    /**
     * Calls the one-argument initBuild.a with only the activity, not the overload used by
     * checkAppAntiBadai.
     */
    public void showRateUsDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                initBuild.a(UnityPlayerActivity.this);
            }
        });
    }
  /**
   * First targets a single fixed browser package; resolveActivity returns null when that package
   * is absent or cannot handle the URL, and then the intent is sent with no package so the system
   * picks a handler.
   */
  public void openPrivacyURL() {
        runOnUiThread(new Runnable() {
            public void run() {
                String privacyUrl = getString(R.string.privacyUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
                intent.setPackage("com.android.chrome");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
                }
            }
        });
    }

    /**
     * Vibrates once for delay milliseconds: API 26 and later use a one-shot VibrationEffect at
     * default amplitude, older versions the long overload; both paths skip when the service is
     * missing or the device has no vibrator.
     */
    private void shakeItBaby(long delay) {
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (v != null && v.hasVibrator()) {
                v.vibrate(VibrationEffect.createOneShot(delay, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else {
            //deprecated in API 26
            if (v != null) {
                if (v.hasVibrator()) {
                    v.vibrate(delay);
                }
            }
        }
    }
    /**
     * Hook for changing the Unity command line before the player is built; this version returns
     * its input unchanged.
     */
    public String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must run before any content is set on the window, so it comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The filtered command line is written back into the intent before the player is
        // constructed on the next lines.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(R.layout.main);
        currentActivity = this;
        FrameLayout layout = findViewById(R.id.unity_player_layout);
        // The player view goes into the unity_player_layout frame, while the banner containers are
        // separate views from the same main layout.
        layout.addView(mUnityPlayer.getView());
        mUnityPlayer.requestFocus();

        // Consent handling runs before either ad helper is created.
        updateGDPRConsent();
        initBuild =new d50(this);
        initBuild.c();
        // Must be assigned before initBuild.a registers the callback below, since that callback
        // calls iklanClass directly.
        iklanClass = new c50(this,this);
        // On success calls y and n, then replays the placement bannerPos records: 1 and 2 also
        // paint the shown container black and use h, 3 and 4 use i, and 0 changes nothing; then
        // repeats the reward setup if createRewardVideo ran earlier.
        initBuild.a(new d50.g(){

            @Override
            public void onSukses() {
                iklanClass.y();
                iklanClass.n();
                if(bannerPos==1){
                    RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                    adContainerView2.setVisibility(View.VISIBLE);
                    adContainerView2.setBackgroundColor(Color.BLACK);
                    iklanClass.h(adContainerView2,typeAdBanner);
                    RelativeLayout adContainerView  = findViewById(R.id.rel_banner_top);
                    adContainerView.setVisibility(View.GONE);
                }
                if(bannerPos==2){
                    RelativeLayout adContainerView = findViewById(R.id.rel_banner_top);
                    adContainerView.setVisibility(View.VISIBLE);
                    adContainerView.setBackgroundColor(Color.BLACK);
                    iklanClass.h(adContainerView,typeAdBanner);
                    RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                    adContainerView2.setVisibility(View.GONE);
                }


                if(bannerPos==3){
                    RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                    adContainerView2.setVisibility(View.VISIBLE);
                    iklanClass.i(adContainerView2,typeAdBanner);
                    RelativeLayout adContainerView  = findViewById(R.id.rel_banner_top);
                    adContainerView.setVisibility(View.GONE);
                }
                if(bannerPos==4){
                    RelativeLayout adContainerView = findViewById(R.id.rel_banner_top);
                    adContainerView.setVisibility(View.VISIBLE);
                    iklanClass.i(adContainerView,typeAdBanner);
                    RelativeLayout adContainerView2  = findViewById(R.id.rel_banner_bottom);
                    adContainerView2.setVisibility(View.GONE);
                }
                if(isReawardCreated){
                    iklanClass.t();
                    setRewardListener();
                }
            }
        });
        // n is also called from onSukses, so after a successful initBuild it has run twice: once
        // here and once there.
        iklanClass.n();
        houseAdsMoreGameDialog=
                new v40(this);
        // Startup timeline, measured from onCreate: bottom banner type 0 at 500 ms, house ad
        // objects at 1000, checkAppAntiBadai at 1500, house interstitial show at 2000, the
        // interstitial loop at 5000 and the rate dialog at 15000. The show at 2000 does nothing
        // unless a() already reports ready by then. A pause keeps it running; onDestroy clears it.
        handler.postDelayed(new Runnable() {
            public void run() {
                showBannersADBottom("0");
                Log.d("ShowBae", "run: Show Banner");
            }
        }, 500);
        handler.postDelayed(new Runnable() {
            public void run() {
                createHouseAdsInterstitial();
                Log.d("ShowBae", "run: Create House Interstitials Ads");
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            public void run() {
                checkAppAntiBadai();
                Log.d("ShowBae", "run: Show Anti Badai");
            }
        }, 1500);


        handler.postDelayed(new Runnable() {
            public void run() {
                showHouseAdsInterstitial();
                Log.d("ShowBae", "run: Show House Interstitials");
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            public void run() {
                showInterstitialsAds();
                Log.d("ShowBae", "run: Show ADS Interstitials");
            }
        }, 5000);
        handler.postDelayed(new Runnable() {
            public void run() {
                showRateUsDialogGame();
                Log.d("ShowBae", "run: Show ADS Interstitials");
            }
        }, 15000);
    }
    private void updateGDPRConsent() {
        // The e50 object stays local; it gets the publisherIds and privacyUrl string resources,
        // then a(false) and a() are called on it in that order.
        e50 consent = new e50(this,getString(R.string.publisherIds),getString(R.string.privacyUrl) );
        consent.a(false);
        consent.a();

    }

    @Override public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new one before it is
        // forwarded to the player.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
        Log.d("KKKK", "show Inten");
    }

    @Override public void onDestroy ()
    {
        // Quits the player and calls iklanClass.B and initBuild.d, then
        // removeCallbacksAndMessages(null) drops every pending runnable, ending the startup
        // timeline and all interstitial loops; super.onDestroy runs last.
        mUnityPlayer.quit();
        iklanClass.B();
        initBuild.d();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        Log.d("KKKK", "show Destroy");
    }



    @Override public void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        // Pauses the player and calls iklanClass.C; onResume calls the matching D.
        iklanClass.C();
        Log.d("KKKK", "show Paused");
    }

    @Override public void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        iklanClass.D();
        Log.d("KKKK", "show Resume");
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
        Log.d("KKKK", "show Low Memori");
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL reaches the player; other levels go to the superclass
        // only.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
            Log.d("KKKK", "show Trim");
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        // iklanClass.a receives the same Configuration, and orientation is updated after both
        // forwards so later reads see the newest value.
        iklanClass.a(newConfig);
        orientation=newConfig.orientation;
        Log.d("KKKK", "show Configurasi");
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
        Log.d("KKKK", "show Fokus");
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go only to the player and skip the log and the superclass; other
        // key events take normal dispatch, which may then call onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        Log.d("KKKK", "show Dispathecs");
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        Log.d("KKKK", "show Key Up");
        // Every key-up is forwarded to the player and its result returned.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {


        // Back opens the exit dialog through onBackPressed and the event is still forwarded to the
        // player afterwards; other keys are only forwarded.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Log.d("KKKK", "show back Press");
            onBackPressed();
        }
        return mUnityPlayer.injectEvent(event);

    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {

        // Touch events that no view consumed arrive here and go straight to the player.
        return mUnityPlayer.injectEvent(event);

    }

    public boolean onGenericMotionEvent(MotionEvent event)
    {

        // Generic motion events such as joystick or mouse input are forwarded in the same way.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Calls showInterstitialsAds before building the dialog, so each back press starts one
        // more interstitial loop.
        showInterstitialsAds();
        Log.d("zzz", "show exit");
        // setCancelable(false) stops outside taps and the back key from closing the dialog, so
        // only Yes or No dismisses it.
        new AlertDialog.Builder(this)
                .setTitle("Exit Game")
                .setMessage("Are you sure to want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // UnityPlayerActivity.super is required because plain super inside the
                        // listener would refer to the anonymous class; it runs the default back
                        // behaviour.
                        UnityPlayerActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    /*Quit Unity*/
    @Override public void onUnityPlayerQuitted()
    {
        Log.d("KKKK", "show Quited");
        // Ends the whole process once the player has quit, so no further activity callbacks run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override public void onUnityPlayerUnloaded()
    {
        Log.d("KKKK", "show Unloaded");
        // Sends the task to the background instead of finishing, so the activity stays alive after
        // the player unloads.
        moveTaskToBack(true);
    }
}
