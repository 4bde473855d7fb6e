// Stand-in for the Audience Network SDK's interstitial ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {}

    @Override
    void started() {
        listener.onInterstitialDisplayed(this);
    }

    @Override
    void ended() {
        listener.onInterstitialDismissed(this);
    }
}
