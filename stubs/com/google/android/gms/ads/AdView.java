// Stand-in for the Google Mobile Ads SDK's banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Size and ad unit ID are ignored here; the SDK needs both set before loadAd.
     */
    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else listener.onAdLoaded();
        });
    }
}
