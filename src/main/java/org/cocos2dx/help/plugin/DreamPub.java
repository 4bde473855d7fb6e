package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Joins the five ad networks to the app: AppActivity creates it, and it starts each network.
 */
public class DreamPub {
    // VungleM's show methods are instance methods; the game reaches them through this one.
    public static VungleM vungleM;
    private final FacebookM facebookM = new FacebookM();

    public DreamPub(Activity activity) {
        Admod admod = new Admod();
        admod.init(activity, this);
        admod.initAdmodAd();
        facebookM.init(activity, this);
        facebookM.initFacebookM();
        Ironsource ironsource = new Ironsource();
        ironsource.init(activity, this);
        ironsource.initIronsourceAd();
        new Mopub().init(activity, this);
        Mopub.initMoPubAd();
        vungleM = new VungleM();
        vungleM.init(activity, this);
        vungleM.initVungleM();
    }

    /**
     * Detaches whichever network's banner is attached, so that another one can be added.
     */
    public static void removeBanner() {
        for (View banner : new View[]{Admod.adView, FacebookM.adView, Ironsource.banner,
                Mopub.moPubView, VungleM.vungleBanner}) {
            if (banner != null && banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
        }
    }

    public void onDestroy() {
        facebookM.onDestroy();
    }
}
