/*
 * Checks the Ironsource wrapper against the IronSource classes: the banner's placement, swapping
 * and removal, interstitial reloads after a close or a failed show, and rewarded videos that pay
 * once per play. Interstitial outcomes are counted from lines logged with an empty tag.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class IronsourceTest extends StartedApp {
    @Test
    public void theLoadedBannerReplacesAnotherAtTheBottom() {
        IronSource.noFill = true;
        start();
        Ironsource.showIronsourceBanner();
        assertEquals(Collections.emptyList(), children());

        IronSource.noFill = false;
        Ironsource.initIronsourceBanner();
        idle();
        Admod.showAdmodBanner();
        Ironsource.showIronsourceBanner();
        assertEquals(Arrays.asList(Ironsource.banner), children());
        assertEquals(Gravity.BOTTOM, gravity(Ironsource.banner));
    }

    @Test
    public void destroyingTheBannerTakesItOffTheScreen() {
        // Called before start(), while no banner exists yet, this is expected not to throw.
        Ironsource.destroyIronsourceBanner();
        start();
        Ironsource.showIronsourceBanner();
        assertEquals(Arrays.asList(Ironsource.banner), children());
        Ironsource.destroyIronsourceBanner();
        assertEquals(Collections.emptyList(), children());
    }

    @Test
    public void theInterstitialShowsAndTheNextLoadsOnClose() {
        start();
        Ironsource.showIronsourceInterstitial();
        play();
        assertEquals(1, logged("", "1399"));
        Ironsource.showIronsourceInterstitial();
        idle();
        assertEquals(2, logged("", "16555"));
    }

    @Test
    public void aFailedShowLoadsTheNextInterstitialAfterAFailedLoad() {
        // Only the loads at startup fail; the first show then finds nothing loaded, and the test
        // expects that failed show to start a new load, which succeeds.
        IronSource.noFill = true;
        start();
        IronSource.noFill = false;
        Ironsource.showIronsourceInterstitial();
        idle();
        assertEquals(1, logged("", "14999"));
        Ironsource.showIronsourceInterstitial();
        idle();
        assertEquals(1, logged("", "16555"));
    }

    @Test
    public void theRewardedVideoPaysAndTheNextBecomesAvailableOnClose() {
        start();
        Ironsource.showIronsourceReward();
        // The second call comes before the first video ends, so one play() pays only once.
        Ironsource.showIronsourceReward();
        play();
        assertEquals(1, paid());
        Ironsource.showIronsourceReward();
        play();
        assertEquals(2, paid());
    }
}
