// Stand-in for what the Audience Network SDK's interstitial and rewarded video share: load, expiry after an hour, show.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private static final long PLAY_MS = 3000;
    private static final long VALID_MS = 60 * 60 * 1000;
    final Handler main = new Handler(Looper.getMainLooper());
    L listener;
    long loadedAt = -1;

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        main.post(() -> {
            if (AudienceNetworkAds.noFill) {
                listener.onError(this, new AdError("No fill"));
                return;
            }
            loadedAt = SystemClock.elapsedRealtime();
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loadedAt >= 0;
    }

    public boolean isAdInvalidated() {
        return isAdLoaded() && SystemClock.elapsedRealtime() - loadedAt > VALID_MS;
    }

    public void show() {
        if (!isAdLoaded()) {
            main.post(() -> listener.onError(this, new AdError("Ad not loaded")));
            return;
        }
        loadedAt = -1;
        main.post(this::started);
        // The ad ends by itself after three seconds here; in the SDK it stays up until the user
        // closes it.
        main.postDelayed(this::ended, PLAY_MS);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        loadedAt = -1;
    }

    abstract void started();

    abstract void ended();
}
