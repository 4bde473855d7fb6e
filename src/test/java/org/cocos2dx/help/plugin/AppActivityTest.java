/*
 * Checks what AppActivity and DreamPub do together at startup: each wrapper has its first ad
 * loaded or marked ready, and a banner swap removes only banners from the activity's FrameLayout.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.Arrays;

public class AppActivityTest extends StartedApp {
    @Test
    public void startingTheAppStartsAllFiveNetworks() {
        start();
        assertNotNull(Admod.interstitialAd);
        assertTrue(FacebookM.isFacebookMRewardedReady);
        assertTrue(Ironsource.isInterstitialAdReady);
        assertTrue(Mopub.isMopBannerReady);
        assertTrue(DreamPub.vungleM.isVungleMRewardedReady);
    }

    @Test
    public void aBannerShownAfterAnotherReplacesItAndLeavesTheGamesViews() {
        start();
        // A plain view takes the place of the game's own content, which must survive the swap.
        View game = new View(activity);
        activity.getFrameLayout().addView(game);
        Admod.showAdmodBanner();
        Mopub.showMoPubBanner();
        assertEquals(Arrays.asList(game, Mopub.moPubView), children());
    }
}
