// Stand-in for the Vungle SDK (an ad service's client): no ads are fetched; noFill makes every load fail,
// closedEarly makes the user close every played ad before its end.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    public static boolean noFill;
    public static boolean closedEarly;
    private static final long PLAY_MS = 3000;
    static final Set<String> loaded = new HashSet<>();
    static Context context;
    private static boolean initialized;

    /**
     * This stub ignores the app id and always succeeds. The real SDK can report a failed init
     * through onError.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        Vungle.context = context;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.onError(placementId, new VungleException("No fill"));
                return;
            }
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    /**
     * This stub ignores the AdConfig settings, such as muting, that the real SDK applies.
     */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded.remove(placementId)) {
            main.post(() -> callback.onError(placementId, new VungleException("Ad not loaded")));
            return;
        }
        main.post(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
        });
        main.postDelayed(() -> {
            callback.onAdEnd(placementId, !closedEarly, false);
            callback.onAdEnd(placementId);
        }, PLAY_MS);
    }
}
