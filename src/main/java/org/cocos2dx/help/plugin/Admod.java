/*
 * Loads and shows rewarded, interstitial and banner ads through the Google Mobile Ads SDK, keeping
 * all state in static fields. init must run first, because every loader and show method reads the
 * stored activity. initAdmodAd then starts the SDK and, once it reports completion, requests one
 * ad of each kind. Each show method acts only on what a load callback has left behind. Rewarded
 * and interstitial ads are requested again after they close, and the banner view is attached to
 * the activity's frame layout only after a load succeeds.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;

public class Admod {
    private static String admodRewardId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static String admodInterstitialId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static String admodBannerId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static final String TAG = "MyActivity";
    public static RewardedAd rewardedAd;
    /**
     * Every static method here reads this activity, so init has to set it before any ad is created
     * or shown.
     */
    static Activity _activity;
    /**
     * Written by the load callback of each new rewarded ad: true on load, false on failure.
     */
    public static boolean isRewardedAd;
    static DreamPub dreamPub;
    public static InterstitialAd interstitialAd;

    static boolean isAdBannerReady;
    static AdView adView;

    /**
     * dreamPub is written through this but is static, so the values from the latest init call on
     * any instance are the ones every static method uses.
     */
    public void init(Activity activity, DreamPub dreamPub){
        _activity = activity;
        this.dreamPub = dreamPub;
    }


    public void initAdmodAd(){
        // The three requests run inside the completion listener, so none is sent before the SDK
        // has finished starting. They go in this order: interstitial, banner, rewarded.
        MobileAds.initialize(_activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAdmodInterstitialAd();
                initAdmodBanner();
                initAdmodRewardedAd();
            }
        });
    }

    /**
     * Replaces the static reference with a new ad whose load has only been started, so isLoaded
     * stays false until its load callback fires.
     */
    public static void initAdmodRewardedAd(){
        rewardedAd = createAdmodRewardedAd();

    }

    public static void showAdmodRewardedAd(){
        // A null reference means no ad was created yet, and isLoaded false means the request is
        // still running or failed. In either case nothing is shown and only a log line is written.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                // Closing the ad creates a new one and starts its load, so the next show call
                // finds a fresh ad. The failed-to-show handler leaves the current reference in
                // place.
                @Override
                public void onRewardedAdClosed() {
                    rewardedAd = createAdmodRewardedAd();
                }

                // The string passed to buyItemOk is "offerwall" joined with the int 300, which
                // gives "offerwall300". The amount in the RewardItem is not read.
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                    AppActivity.buyItemOk("offerwall" + 300);
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Ad failed to display

                }
            };
            rewardedAd.show(_activity, adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    public static RewardedAd createAdmodRewardedAd() {
        // The returned ad can be stored at once, but it becomes showable only after loadAd
        // completes. The load callback changes only isRewardedAd.
        RewardedAd rewardedAd = new RewardedAd(_activity, admodRewardId);
        RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                isRewardedAd = true;
                LogUtils.logDebug("","940000AdmodRewardedload ");
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // Ad failed to load.
                LogUtils.logDebug("","94444AdmodRewardedError "+loadAdError.toString());
                isRewardedAd = false;
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, rewardedAdLoadCallback);
        return rewardedAd;
    }


    /**
     * The loaded ad reaches the static field only in onAdLoaded. The dismiss and failed-to-show
     * handlers call this method again, so a new request is pending after each display.
     */
    public void loadAdmodInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(_activity,admodInterstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        // The interstitialAd reference stays null until
                        // an ad is loaded.
                        interstitialAd = interstitial;
                        LogUtils.logDebug("","1322AdmodInterstitialload");
                        // The content callback is attached to each newly loaded ad, because every
                        // load yields a different InterstitialAd object.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // The reference is cleared so the ad is not
                                        // shown a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                        // A new ad is requested right after dismissal so the next
                                        // show has one.
                                        loadAdmodInterstitialAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // The reference is cleared so the ad is not
                                        // shown a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                        loadAdmodInterstitialAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        LogUtils.logDebug("","1322AdmodInterstitialError  "+loadAdError.getMessage());
                        // No retry is made after a failed load, so no interstitial can be shown
                        // until something calls loadAdmodInterstitialAd again.
                        interstitialAd = null;
                    }
                });
    }

    public static void showAdmodInterstitial() {
        // If no ad is loaded or the activity is unset, the call does nothing. Otherwise the show
        // is posted to the activity's UI thread.
        if (interstitialAd != null && _activity != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show(_activity);
                }
            });
        }
    }



    public static void initAdmodBanner() {
        // The view and its listener are built only once. Later calls reuse the same view and only
        // send a new request below.
        if (adView == null) {
            adView = new AdView(_activity);

            adView.setAdListener(new AdListener() {
                @Override public void onAdClicked() {}
                @Override public void onAdClosed() {}
                @Override public void onAdOpened() {}
                @Override public void onAdLeftApplication() {}
                @Override public void onAdLoaded() {
                    LogUtils.logDebug("","21222AdmodBannerload");
                    isAdBannerReady = true;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    LogUtils.logDebug("","2188AdmodBannererror   "+loadAdError.getMessage());
                    isAdBannerReady = false;
                }
            });

            // Size and ad unit id are set before the first loadAd call, which needs both.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(admodBannerId);

        }
        // Each call sends a request, even when the view already exists. Success sets
        // isAdBannerReady and failure clears it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    public static void showAdmodBanner() {
        // Only a loaded banner is attached. It spans the full width at the bottom of the frame
        // layout.
        if (isAdBannerReady) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // The cast needs init to have received an AppActivity. DreamPub.removeBanner is called
            // before addView.
            if (null != _activity && ((AppActivity)_activity).getFrameLayout()!=null) {
                DreamPub.removeBanner();
                ((AppActivity)_activity).getFrameLayout().addView(adView,params);
            }
        }
    }
}
