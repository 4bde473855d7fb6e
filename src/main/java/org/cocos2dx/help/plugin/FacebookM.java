package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;

/**
 * Wraps Audience Network banner, interstitial and rewarded video units. All state is static, so
 * init must set the activity first.
 */
public class FacebookM {
    private static final String TAG = "FacebookM";
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

    public static final String bannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String interstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static final String rewardedId = "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID";

    public static AdView adView;
    public static InterstitialAd interstitialAd;
    static Activity _activity;
    public static RewardedVideoAd rewardedVideoAd;
    static boolean isAdBannerReady;
    static AdListener adListener;
    static InterstitialAdListener interstitialAdListener;
    public static boolean isFacebookMRewardedReady;
    private static RewardedVideoAdListener rewardedVideoAdListener;


    public static boolean isReInterstitialInit;
    public static boolean isReRewardedInit;
    static DreamPub dreamPub;


    /**
     * Must run before initFacebookM and any show call. The DreamPub is written to a static field
     * shared by all instances.
     */
    public void init(Activity activity,DreamPub dreamPub){
        _activity = activity;
        this.dreamPub = dreamPub;
    }

    public void initFacebookM() {

        // When the SDK is already initialized this method starts no loads; the units are first
        // requested only from the init listener.
        if (!AudienceNetworkAds.isInitialized(_activity)) {
            AudienceNetworkAds
                    .buildInitSettings(_activity)
                    .withInitListener(
                            new AudienceNetworkAds.InitListener () {

                                @Override
                                public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                    LogUtils.logDebug("","455555 "+initResult.getMessage());
                                    initFacebookMBanner();
                                    // Both flags are cleared before the first loads, so those
                                    // loads do not show an ad as soon as it arrives.
                                    isReInterstitialInit = false;
                                    initFacebookMInterstitial();
                                    isReRewardedInit = false;
                                    initFacebookMRewardedVideoAd();
                                }
                            }
                    )
                    .initialize();
        }

    }



    public static void initFacebookMBanner() {
        // The view and listener are created only when missing; later calls reuse them and only
        // send a new request.
        if (adView == null || adListener == null) {

            adView = new AdView(_activity,bannerId, AdSize.BANNER_HEIGHT_50);
            LogUtils.logDebug("","59999 "+bannerId);
            adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    LogUtils.logDebug("","61111FacebookMBannererror "+adError.toString());
                    isAdBannerReady = false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    LogUtils.logDebug("","6666FacebookMBannerload");
                    isAdBannerReady = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    LogUtils.logDebug("","79999");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    LogUtils.logDebug("","85555");
                }
            };
        }

        // Request an ad
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

    }


    public static void showFacebookMBanner() {
        if (isAdBannerReady) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            if (null != _activity && ((AppActivity) _activity).getFrameLayout() != null) {
                DreamPub.removeBanner();
                ((AppActivity) _activity).getFrameLayout().addView(adView, params);
            }
        }
    }

    /**
     * Releases the banner, interstitial and rewarded video objects held in the static fields.
     */
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }



    public static void initFacebookMInterstitial() {

        // The listener reads the static field, so it always acts on the current interstitial
        // object.
        if (interstitialAd == null || interstitialAdListener == null) {
            // Instantiate an InterstitialAd object.
            interstitialAd = new InterstitialAd(_activity, interstitialId);


            // Create a listener for ad load events.
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad is displayed
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial ad is dismissed
                    Log.e(TAG, "Interstitial ad dismissed.");
                    // The next ad is requested after each dismissal with the same listener, so a
                    // later show finds a loaded ad.
                    interstitialAd.loadAd(
                            interstitialAd
                                    .buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());

                }


                @Override
                public void onError(Ad ad, AdError adError) {
                    // Log the ad error message
                    LogUtils.logDebug("","137777FacebookInterstitialerror   "+adError.toString()+"   "+adError.getErrorMessage());
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    LogUtils.logDebug("","14333FacebookInterstitialload");
                    // Ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // The flag is set only by showFacebookMInterstitial when it found an
                    // invalidated ad. The replacement is then shown as soon as it loads, and the
                    // flag is cleared so that later loads are not shown unasked.
                    if (isReInterstitialInit) {
                        isReInterstitialInit = false;
                        showFacebookMInterstitial();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            };
        }

        // Request an ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public static void showFacebookMInterstitial() {
        // Check if interstitialAd has been loaded successfully
        if(interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // An invalidated ad is not shown; a new one is loaded and shown once ready.
        if(interstitialAd.isAdInvalidated()) {
            // The flag is set before the reload so that onAdLoaded shows the replacement.
            isReInterstitialInit = true;
            initFacebookMInterstitial();
            return;
        }
        // Show the ad
        interstitialAd.show();
    }

    public static void initFacebookMRewardedVideoAd() {

        // The objects are created only when either is missing; every call sends a request, so the
        // invalidated path of showFacebookMRewardedVideoAd gets its replacement.
        if (rewardedVideoAd == null || rewardedVideoAdListener == null) {
            rewardedVideoAd = new RewardedVideoAd(_activity, rewardedId);
            rewardedVideoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Rewarded video ad failed to load
                    Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                    isFacebookMRewardedReady = false;
                    LogUtils.logDebug("","20333FacebookMRewardederror   "+error.toString());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed
                    Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
                    LogUtils.logDebug("","20999FacebookMRewardedload");
                    // The ready flag is set first. If a show was pending after an invalidated ad,
                    // it runs now, once.
                    isFacebookMRewardedReady = true;
                    if (isReRewardedInit) {
                        isReRewardedInit = false;
                        showFacebookMRewardedVideoAd();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked
                    Log.d(TAG, "Rewarded video ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded video ad impression logged
                    Log.d(TAG, "Rewarded video ad impression logged!");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // The video has been played to the end; grant the reward.
                    Log.d(TAG, "Rewarded video completed!");
                    LogUtils.logDebug("","254444   ");
                    // The reward is granted when playback completes. "offerwall" + 300 gives
                    // "offerwall300".
                    AppActivity.buyItemOk("offerwall"+300);
                }

                @Override
                public void onRewardedVideoClosed() {
                    // The rewarded video ad was closed; load the next one.
                    Log.d(TAG, "Rewarded video ad closed!");
                    // After close, the next ad is requested on the same object with the same
                    // listener.
                    rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
                }
            };
        }

        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    public static void showFacebookMRewardedVideoAd() {
        // Check if rewardedVideoAd has been loaded successfully
        if(rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return;
        }
        // An invalidated ad is not shown; a new one is loaded and shown once ready.
        if(rewardedVideoAd.isAdInvalidated()) {
            // The flag is set before calling init so that onAdLoaded shows the replacement.
            isReRewardedInit = true;
            initFacebookMRewardedVideoAd();
            return;
        }
        // Show the ad
        rewardedVideoAd.show();
    }

}
