/*
 * Checks the Admod wrapper against the Google Mobile Ads classes. MobileAds.noFill makes loads
 * fail, idle() delivers posted callbacks, and play() runs a shown full-screen ad to its end; since
 * each test calls start() itself, a switch set first also governs the loads made at startup.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdmodTest extends StartedApp {
    @Test
    public void theLoadedBannerReplacesAnotherAtTheBottom() {
        // With loads failing from the start, showing the banner is expected to add nothing to the
        // layout.
        MobileAds.noFill = true;
        start();
        Admod.showAdmodBanner();
        assertEquals(Collections.emptyList(), children());

        MobileAds.noFill = false;
        Admod.initAdmodBanner();
        idle();
        // Another network's banner goes up first, so the assert proves Admod's banner replaces it.
        Ironsource.showIronsourceBanner();
        Admod.showAdmodBanner();
        assertEquals(Arrays.asList(Admod.adView), children());
        assertEquals(Gravity.BOTTOM, gravity(Admod.adView));
    }

    @Test
    public void theInterstitialShowsAndTheNextLoadsOnDismissal() {
        start();
        Admod.showAdmodInterstitial();
        play();
        Admod.showAdmodInterstitial();
        // The next load fails, so the third show adds no display and the count stays at two.
        MobileAds.noFill = true;
        play();
        Admod.showAdmodInterstitial();
        idle();
        assertEquals(2, logged("TAG", "The ad was shown."));
    }

    @Test
    public void theRewardedAdPaysAndTheNextLoadsOnClose() {
        start();
        Admod.showAdmodRewardedAd();
        Admod.showAdmodRewardedAd();
        assertEquals(1, logged("TAG", "The rewarded ad wasn't loaded yet."));
        play();
        assertEquals(1, paid());
        Admod.showAdmodRewardedAd();
        play();
        assertEquals(2, paid());
    }
}
