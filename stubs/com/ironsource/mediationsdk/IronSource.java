// Stand-in for the ironSource mediation SDK (an ad service's client): no ads are fetched; noFill makes every load fail.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

/**
 * This stub ignores the banner size. The real createBanner uses it to set the banner's dimensions.
 */
public class IronSource {
    public enum AD_UNIT { BANNER, REWARDED_VIDEO }

    public static boolean noFill;
    private static final long PLAY_MS = 3000;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    // The rewarded unit loads by itself once it is initialised.
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            main().post(() -> {
                if (noFill || rewardedVideoAvailable) return;
                rewardedVideoAvailable = true;
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            });
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        main().post(() -> {
            if (noFill) banner.listener.onBannerAdLoadFailed(new IronSourceError(606, "No fill"));
            else banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        main().post(() -> {
            interstitialReady = !noFill;
            if (interstitialReady) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }

    public static Placement getInterstitialPlacementInfo(String placementName) {
        return new Placement(placementName);
    }

    /**
     * This stub always returns false. The real SDK returns true once the capping set for the
     * placement is reached.
     */
    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            main().post(() -> listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ad to show")));
            return;
        }
        interstitialReady = false;
        main().post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        });
        main().postDelayed(listener::onInterstitialAdClosed, PLAY_MS);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * This stub always returns false, unlike the real SDK, which applies placement capping.
     */
    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return false;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedVideoAvailable) {
            main().post(() -> listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ad to show")));
            return;
        }
        rewardedVideoAvailable = false;
        main().post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
        });
        main().postDelayed(() -> {
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        }, PLAY_MS);
    }
}
