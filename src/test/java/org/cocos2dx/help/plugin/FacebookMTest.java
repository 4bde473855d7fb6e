/*
 * Checks the FacebookM wrapper against the Audience Network classes: banner placement and
 * swapping, interstitial and rewarded video reloads after each one ends, loaded ads older than an
 * hour, and release of the banner and interstitial when the activity is destroyed. Counts come
 * from the wrapper's log lines and from the reward tally in preferences.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class FacebookMTest extends StartedApp {
    /**
     * Moves the main looper's clock past the hour for which a loaded full-screen ad is valid, so
     * isAdInvalidated() turns true.
     */
    private static void expire() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
    }

    private static long displayed() {
        return logged("FacebookM", "Interstitial ad displayed.");
    }

    @Test
    public void theLoadedBannerReplacesAnotherAtTheBottomCentre() {
        AudienceNetworkAds.noFill = true;
        start();
        FacebookM.showFacebookMBanner();
        assertEquals(Collections.emptyList(), children());
        AudienceNetworkAds.noFill = false;
        FacebookM.initFacebookMBanner();
        idle();
        Admod.showAdmodBanner();
        FacebookM.showFacebookMBanner();
        assertEquals(Arrays.asList(FacebookM.adView), children());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(FacebookM.adView));
    }

    @Test
    public void theInterstitialShowsAndTheNextLoadsOnDismissal() {
        start();
        FacebookM.showFacebookMInterstitial();
        FacebookM.showFacebookMInterstitial();
        play();
        FacebookM.showFacebookMInterstitial();
        idle();
        assertEquals(2, displayed());
    }

    @Test
    public void anExpiredInterstitialIsReplacedAndOnlyTheReplacementShowsUnasked() {
        start();
        expire();
        // The expired ad is not shown at once; the test expects a reload, and the fresh ad to be
        // displayed when that load completes, with no further show call.
        FacebookM.showFacebookMInterstitial();
        assertEquals(0, displayed());
        idle();
        assertEquals(1, displayed());
        // Two plays end the replacement and let the load after it finish; the count stays at 1, so
        // that later ad is not shown unasked.
        play();
        play();
        assertEquals(1, displayed());
    }

    @Test
    public void theRewardedVideoPaysAndTheNextLoadsOnClose() {
        start();
        FacebookM.showFacebookMRewardedVideoAd();
        play();
        assertEquals(1, paid());
        FacebookM.showFacebookMRewardedVideoAd();
        play();
        assertEquals(2, paid());
    }

    @Test
    public void anExpiredRewardedVideoIsReplacedAndPaysOnce() {
        start();
        expire();
        FacebookM.showFacebookMRewardedVideoAd();
        play();
        play();
        assertEquals(1, paid());
    }

    @Test
    public void destroyingTheActivityReleasesTheBannerAndTheInterstitial() {
        start();
        FacebookM.showFacebookMBanner();
        // Drives the lifecycle to onDestroy, which reaches FacebookM through DreamPub.onDestroy.
        controller.pause().stop().destroy();
        assertNull(FacebookM.adView.getParent());
        assertFalse(FacebookM.interstitialAd.isAdLoaded());
    }
}
