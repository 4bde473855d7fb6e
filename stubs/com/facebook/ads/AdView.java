// Stand-in for the Audience Network SDK's banner view.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Placement ID and size are ignored here, unlike the SDK, which requests that placement at
     * that size.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        main.post(() -> {
            if (AudienceNetworkAds.noFill) config.listener.onError(this, new AdError("No fill"));
            else config.listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
