// Stand-in for the MoPub SDK's rewarded ads: one cached ad per unit, which a show uses up.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {
    /**
     * Each shown ad completes and closes after this fixed delay, unlike a real video, which ends
     * with playback.
     */
    private static final long PLAY_MS = 3000;
    private static final Set<String> cached = new HashSet<>();
    private static MoPubRewardedAdListener listener;

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static void loadRewardedAd(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Loads fail only when noFill is set.
            if (MoPub.noFill) {
                listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                return;
            }
            cached.add(adUnitId);
            listener.onRewardedAdLoadSuccess(adUnitId);
        });
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return cached.contains(adUnitId);
    }

    public static void showRewardedAd(String adUnitId) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!cached.remove(adUnitId)) {
            main.post(() -> listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE));
            return;
        }
        main.post(() -> listener.onRewardedAdStarted(adUnitId));
        main.postDelayed(() -> {
            listener.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward());
            listener.onRewardedAdClosed(adUnitId);
        }, PLAY_MS);
    }
}
