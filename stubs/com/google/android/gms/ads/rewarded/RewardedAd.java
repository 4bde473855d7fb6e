// Stand-in for the Google Mobile Ads SDK's rewarded ad: plays for a few seconds, pays, then closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {
    private static final long PLAY_MS = 3000;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {}

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !MobileAds.noFill;
            if (loaded) callback.onRewardedAdLoaded();
            else callback.onRewardedAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> callback.onRewardedAdFailedToShow(new AdError(1, "The ad is not loaded.")));
            return;
        }
        loaded = false;
        main.post(callback::onRewardedAdOpened);
        // Always pays after three seconds and then closes; in the SDK payment needs enough
        // watching, and the user closes the ad.
        main.postDelayed(() -> {
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        }, PLAY_MS);
    }
}
