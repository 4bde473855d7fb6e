// Stand-in for the MoPub SDK's interstitial: shown once, for a few seconds.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private static final long PLAY_MS = 3000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean ready;

    /**
     * This stub ignores both arguments. The real class requests ads for the given ad unit.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {}

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = !MoPub.noFill;
            if (ready) listener.onInterstitialLoaded(this);
            else listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) return false;
        ready = false;
        main.post(() -> listener.onInterstitialShown(this));
        main.postDelayed(() -> listener.onInterstitialDismissed(this), PLAY_MS);
        return true;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        ready = false;
    }
}
