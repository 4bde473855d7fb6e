// Stand-in for the MoPub SDK's banner view.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize { HEIGHT_50 }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
        void onBannerClicked(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    /**
     * This stub has an empty body, while the real view stores the unit id that its ad requests
     * use.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(MoPubAdSize size) {}

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MoPubAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MoPub.noFill) listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            else listener.onBannerLoaded(this);
        });
    }
}
