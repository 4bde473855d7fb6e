// Stand-in for the Audience Network SDK (an ad service's client): no ads are fetched; noFill makes every load fail.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static boolean noFill;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        public String getMessage() {
            return "Initialized";
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only sets the flag and posts the callback; the SDK also sets up its own networking
         * first.
         */
        public void initialize() {
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                listener.onInitialized(new InitResult());
            });
        }
    }
}
