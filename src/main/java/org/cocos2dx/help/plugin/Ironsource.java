package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;

/**
 * Wraps ironSource mediation. The interstitial and rewarded listeners are registered globally on
 * IronSource, so registering again replaces the previous one.
 */
public class Ironsource {
    private static String sourceId = "YOUR_IRONSOURCE_APP_KEY";
    private static String sourceRewardId = "YOUR_IRONSOURCE_REWARDED_PLACEMENT";
    private static String sourceInterstitialId = "YOUR_IRONSOURCE_INTERSTITIAL_PLACEMENT";

    static Activity _activity;



    private static DreamPub dreamPub;
    public static boolean m_isRewardedAdLoaded2;
    public static boolean isInterstitialAdReady;
    public static boolean isAdBannerReady;
    public static IronSourceBannerLayout banner;
    /**
     * Initializes the SDK with the app key as soon as the activity is known. The per-unit init
     * calls later pass the same app key.
     */
    public void init(Activity activity,DreamPub dreamPub){
        _activity = activity;
        this.dreamPub = dreamPub;
        IronSource.init(_activity, sourceId);

    }

    /**
     * Each unit registers its listener before its first load, so the first ready or failed
     * callback is received.
     */
    public void initIronsourceAd(){
        initIronsourceReward();
        initIronsourceInterstitial();
        initIronsourceBanner();
    }





    public static void initIronsourceBanner() {
        IronSource.init(_activity, sourceId, IronSource.AD_UNIT.BANNER);
        // A new banner layout is created on every call, and the banner field then points to the
        // latest one.
        banner = IronSource.createBanner(_activity, ISBannerSize.BANNER);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Called after a banner ad has been successfully loaded
                LogUtils.logDebug("","4444IronsourceBannerload   ");
                // The banner is made visible only after it has loaded.
                banner.setVisibility(View.VISIBLE);
                isAdBannerReady=true;
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                LogUtils.logDebug("","51111IronsourceBannererror   "+error.toString());
                isAdBannerReady = false;
            }

            @Override
            public void onBannerAdClicked() {
                // Called after a banner has been clicked.
            }

            @Override
            public void onBannerAdScreenPresented() {
                //  Called when a banner is about to present a full screen content.
            }

            @Override
            public void onBannerAdScreenDismissed() {
                // Called after a full screen content has been dismissed
                IronSource.loadBanner(banner);
            }

            @Override
            public void onBannerAdLeftApplication() {
                // Called when a user would be taken out of the application context.
            }
        });

        IronSource.loadBanner(banner);

    }

    public static void destroyIronsourceBanner() {
        // Does nothing when no banner has been created.
        if (banner != null) {
            IronSource.destroyBanner(banner);
            // The destroyed banner is not shown again; initIronsourceBanner makes a new one.
            isAdBannerReady = false;
        }
    }

    public static void showIronsourceBanner() {
        if (isAdBannerReady) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            if (null != _activity && ((AppActivity) _activity).getFrameLayout() != null) {
                DreamPub.removeBanner();
                ((AppActivity) _activity).getFrameLayout().addView(banner, params);
            }
        }
    }


    public static void initIronsourceInterstitial() {

        // The listener is registered before the first loadInterstitial, so the ready flag is
        // updated from that first load.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                /** Invoked when Interstitial Load Success. */
                LogUtils.logDebug("","108888IronsourceInterstitialload  ");
                isInterstitialAdReady=true;
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                /** Invoked when Interstitial Load Fail. */
                LogUtils.logDebug("","1155IronsourceInterstitialerror   "+ironSourceError.toString());
                isInterstitialAdReady=false;
            }

            @Override
            public void onInterstitialAdOpened() {
                /** Invoked when the Interstitial Ad Unit is opened */
                LogUtils.logDebug("","13222   ");
            }
            @Override
            public void onInterstitialAdShowSucceeded() {
                /** Invoked when the Interstitial Ad Unit was shown successfully. */
                LogUtils.logDebug("","16555   ");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                /** Invoked when the Interstitial Ad Unit failed to show */
                LogUtils.logDebug("","14999   "+error.toString());
                // A failed show, also the one after a failed load, requests the next interstitial.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdClicked() {
                /** Invoked when the user presses the Interstitial Ad Unit */
            }

            @Override
            public void onInterstitialAdClosed() {
                /** Invoked when the ad is closed and the user goes back to the application screen;
                 *  the next interstitial is loaded here. */
                LogUtils.logDebug("","1399   ");
                // The next interstitial is requested on close, so isInterstitialAdReady can become
                // true again.
                IronSource.loadInterstitial();
            }
        });

        IronSource.loadInterstitial();

    }


    public static void initIronsourceReward() {

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            /**
             * Invoked when the RewardedVideo ad view has opened.
             */
            @Override
            public void onRewardedVideoAdOpened() {

            }

            /**
             * Invoked when the RewardedVideo ad view is about to be closed.
             */
            @Override
            public void onRewardedVideoAdClosed() {
                LogUtils.logDebug("","23777");
                // On close, the listener is registered again and the rewarded unit is initialized
                // again; no explicit load call is made.
                initIronsourceReward();

            }

            /**
             * Invoked when there is a change in the ad availability status.
             *
             * @param available - true when rewarded videos are available,
             *            false when no videos are available.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                LogUtils.logDebug("","71111111111IronsourceRewardload   "+available);
                m_isRewardedAdLoaded2 = available;

            }



            /**
             * Invoked when the video ad starts playing.
             */
            @Override
            public void onRewardedVideoAdStarted() {
            }

            /**
             * Invoked when the video ad finishes playing.
             */
            @Override
            public void onRewardedVideoAdEnded() {
            }

            /**
             * Invoked when the user completed the video and should be rewarded.
             *
             * @param placement - the Placement the user completed a video from.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                LogUtils.logDebug("","81111   "+placement);
                // The flag is cleared when the reward is granted. "offerwall" + 300 gives
                // "offerwall300".
                m_isRewardedAdLoaded2 = false;
                AppActivity.buyItemOk("offerwall"+300);
            }

            /**
             * Invoked when RewardedVideo call to show a rewarded video has failed
             * IronSourceError contains the reason for the failure.
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                LogUtils.logDebug("","944444IronsourceRewarderror   "+error);
            }

            /**
             * Invoked when the RewardedVideo ad view is clicked.
             *
             * @param placement - the Placement the user clicked to open a video.
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });


        IronSource.init(_activity, sourceId, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.isRewardedVideoPlacementCapped(sourceRewardId);

    }
    public static void showIronsourceInterstitial() {

        IronSource.getInterstitialPlacementInfo(sourceInterstitialId);
        IronSource.isInterstitialPlacementCapped(sourceInterstitialId);
        IronSource.showInterstitial(sourceInterstitialId);
    }
    public static void showIronsourceReward() {
        // The show depends only on the availability the SDK reports, not on m_isRewardedAdLoaded2.
        boolean available = IronSource.isRewardedVideoAvailable();
        LogUtils.logDebug("","264444  "+available);
        if (available) {
            IronSource.showRewardedVideo(sourceRewardId);
        }
    }
}
