// Stand-in for the Audience Network SDK's rewarded video ad.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {}

    @Override
    void started() {
        listener.onLoggingImpression(this);
    }

    @Override
    void ended() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
