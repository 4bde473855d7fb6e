/*
 * Checks the VungleM wrapper, reached through the instance DreamPub keeps: banner placement,
 * swapping and reuse, interstitials and rewarded ads that reload at each end, and a rewarded ad
 * closed early that pays nothing.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;

import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class VungleMTest extends StartedApp {
    @Test
    public void theLoadedBannerReplacesAnotherAtTheBottomCentreAndIsReused() {
        Vungle.noFill = true;
        start();
        DreamPub.vungleM.showVungleMBanner();
        assertEquals(Collections.emptyList(), children());
        Vungle.noFill = false;
        DreamPub.vungleM.loadVungleMBanner();
        idle();
        Admod.showAdmodBanner();
        DreamPub.vungleM.showVungleMBanner();
        VungleBanner banner = VungleM.vungleBanner;
        assertEquals(Arrays.asList(banner), children());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(banner));
        // After another network's banner takes its place, showing again is expected to reattach
        // the same VungleBanner rather than build a new one.
        Admod.showAdmodBanner();
        DreamPub.vungleM.showVungleMBanner();
        assertSame(banner, VungleM.vungleBanner);
        assertEquals(Arrays.asList(banner), children());
    }

    @Test
    public void theInterstitialPlaysAndTheNextLoadsAtItsEnd() {
        start();
        DreamPub.vungleM.playVungleMInterstitialAd();
        // The second call comes while the first ad plays, so one play() ends one ad and the line
        // is logged once.
        DreamPub.vungleM.playVungleMInterstitialAd();
        play();
        assertEquals(1, logged("", "17222"));
        DreamPub.vungleM.playVungleMInterstitialAd();
        play();
        assertEquals(2, logged("", "17222"));
    }

    @Test
    public void theRewardedAdPaysWhenWatchedToItsEndAndTheNextLoadsAtItsEnd() {
        start();
        DreamPub.vungleM.playVungleMRewardedIdAd();
        DreamPub.vungleM.playVungleMRewardedIdAd();
        play();
        assertEquals(1, paid());
        DreamPub.vungleM.playVungleMRewardedIdAd();
        play();
        assertEquals(2, paid());
        // closedEarly makes the ad end before completion; the tally stays at 2, and the next full
        // play brings it to 3.
        Vungle.closedEarly = true;
        DreamPub.vungleM.playVungleMRewardedIdAd();
        play();
        assertEquals(2, paid());
        Vungle.closedEarly = false;
        DreamPub.vungleM.playVungleMRewardedIdAd();
        play();
        assertEquals(3, paid());
    }
}
