// Stand-in for the Google Mobile Ads SDK's interstitial ad: shown once, for a few seconds.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private static final long PLAY_MS = 3000;
    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * Unit ID and request are ignored here.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else callback.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad was already shown.")));
            return;
        }
        shown = true;
        main.post(callback::onAdShowedFullScreenContent);
        // Dismissal comes by itself after three seconds, not when the user closes the ad as in the
        // SDK.
        main.postDelayed(callback::onAdDismissedFullScreenContent, PLAY_MS);
    }
}
