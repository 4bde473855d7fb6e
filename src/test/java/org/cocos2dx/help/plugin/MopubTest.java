/*
 * Tests drive Mopub's static banner, interstitial and rewarded calls in a started app and check
 * the attached views, banner gravity, logged events and payouts. Setting MoPub.noFill beforehand
 * makes loads fail.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import com.mopub.common.MoPub;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MopubTest extends StartedApp {
    private static final String FAILED = "11177MoPubInterstitialerror";

    @Test
    public void theLoadedBannerReplacesAnotherAtTheBottomOnce() {
        start();
        MoPub.noFill = true;
        Mopub.initMoPubBanner();
        idle();
        Mopub.showMoPubBanner();
        // With no fill the banner never loaded, so showing it attaches nothing.
        assertEquals(Collections.emptyList(), children());
        MoPub.noFill = false;
        Mopub.initMoPubBanner();
        idle();
        // The Admod banner goes up first so that showing Mopub must replace it, and the second
        // show must not add a duplicate.
        Admod.showAdmodBanner();
        Mopub.showMoPubBanner();
        Mopub.showMoPubBanner();
        assertEquals(Arrays.asList(Mopub.moPubView), children());
        assertEquals(Gravity.BOTTOM, gravity(Mopub.moPubView));
    }

    @Test
    public void theInterstitialShowsAndTheNextLoadsOnDismissal() {
        start();
        Mopub.showMoPubInterstitial();
        Mopub.showMoPubInterstitial();
        play();
        Mopub.showMoPubInterstitial();
        idle();
        assertEquals(2, logged("", "112222"));
    }

    @Test
    public void aFailedInterstitialIsRebuiltTwoSecondsLaterUpToFourTimes() throws InterruptedException {
        MoPub.noFill = true;
        start();
        assertEquals(1, logged("", FAILED));
        // Polls every 100 ms, for at most 15 seconds, until five failures are logged.
        for (int i = 0; i < 150 && logged("", FAILED) < 5; i++) {
            Thread.sleep(100);
            idle();
        }
        // Waits past one more two-second delay, so a sixth attempt would show up in the count.
        Thread.sleep(2500);
        idle();
        assertEquals(5, logged("", FAILED));

        MoPub.noFill = false;
        Mopub.initMoPubInterstitial();
        idle();
        // A successful load resets the failure count.
        assertEquals(0, Mopub.interstitialFailures);
    }

    @Test
    public void theRewardedAdPaysAndTheNextLoadsOnClose() {
        start();
        Mopub.showMoPubRewardedAds();
        idle();
        Mopub.showMoPubRewardedAds();
        play();
        assertEquals(1, paid());
        assertEquals(2, logged("", "41444MoPubRewardedload"));
        Mopub.showMoPubRewardedAds();
        play();
        assertEquals(2, paid());
    }
}
