/*
 * Wraps the Vungle SDK for a bottom banner, an interstitial and a rewarded video. init stores the
 * activity in a static field; then initVungleM starts the SDK and, on success, loads all three
 * placements. The load methods do nothing until the SDK reports it is initialized, and the play
 * and show methods ask the SDK's canPlayAd before acting. Both full-screen ads request a new load
 * when playback ends, and a completed rewarded video grants the same item as the MoPub wrapper.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;

public class VungleM {
    private static final String APP_ID = "YOUR_VUNGLE_APP_ID";

    public static final String bannerId = "YOUR_VUNGLE_BANNER_PLACEMENT_ID";
    public static final String interstitialId = "YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID";
    public static final String rewardedId = "YOUR_VUNGLE_REWARDED_PLACEMENT_ID";
    /**
     * Created once from the loaded banner placement and reused by later showVungleMBanner calls.
     */
    public static VungleBanner vungleBanner ;
    /**
     * True after the banner placement loads and false after a load error; showVungleMBanner
     * attaches the view only while it is true.
     */
    static boolean isAdBannerReady = false;
    /**
     * Set by the rewarded load callbacks; unlike the other flags it is an instance field, so only
     * the object whose load ran sees the change.
     */
    public boolean isVungleMRewardedReady = false;
    static  DreamPub dreamPub;
    static Activity _activity;
    /**
     * Must run before initVungleM, which reads the stored activity; the activity is static, so
     * every instance shares it.
     */
    public void init(Activity activity, DreamPub dreamPub) {
        _activity = activity;
        this.dreamPub = dreamPub;
    }

    /**
     * Starts the SDK with the application context rather than the activity; init errors and
     * auto-cache notices are ignored, so in those cases nothing is loaded.
     */
    public void initVungleM(){
        Vungle.init(APP_ID, _activity.getApplicationContext()
                , new InitCallback() {
                    @Override
                    public void onSuccess() {
                        // The three loads start only after success, since each load method checks
                        // that the SDK is initialized and otherwise does nothing.
                        loadVungleMBanner();
                        loadVungleMInterstitialAd();
                        loadVungleMRewardedIdAd();
                    }
                    @Override
                    public void onError(VungleException throwable) {
                    }

                    @Override
                    public void onAutoCacheAdAvailable(String placementId) {
                    }
                });
    }

    /**
     * Requests the standard banner size for the banner placement; the result only updates
     * isAdBannerReady and the log.
     */
    public void loadVungleMBanner(){
        if( Vungle.isInitialized() ){
            Banners.loadBanner(bannerId, AdConfig.AdSize.BANNER,new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    isAdBannerReady = true;
                    LogUtils.logDebug("","66666VungleMBannerload");
                }
                @Override
                public void onError(String placementId, VungleException e) {
                    isAdBannerReady = false;
                    LogUtils.logDebug("","74444VungleMError  "+placementId+"  "+e.toString());
                }
            });
        }
    }

    /**
     * Needs both checks: canPlayAd gates creating the banner view, and isAdBannerReady gates
     * adding it to the layout, full width and centred at the bottom. The view is fetched once and
     * kept, so later calls add the same object again.
     */
    public void showVungleMBanner(){
        if( Banners.canPlayAd(bannerId, AdConfig.AdSize.BANNER) ){
            if(vungleBanner == null){
                vungleBanner = Banners.getBanner(bannerId,AdConfig.AdSize.BANNER,new PlayAdCallback() {
                    @Override
                    public void onAdStart(String placementId) {

                    }

                    @Override
                    public void onAdEnd(String placementId) {

                    }

                    @Override
                    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                        LogUtils.logDebug("","92222");
                    }

                    @Override
                    public void onAdClick(String placementId) {

                    }

                    @Override
                    public void onAdLeftApplication(String placementId) {

                    }

                    @Override
                    public void onAdRewarded(String placementId) {

                    }

                    @Override
                    public void onAdViewed(String placementId) {

                    }

                    @Override
                    public void onError(String placementId, VungleException e) {

                    }
                });
            }

            if( isAdBannerReady){
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                if(_activity != null){
                    if(((AppActivity)_activity).getFrameLayout()  != null ){
                        DreamPub.removeBanner();
                        ((AppActivity)_activity).getFrameLayout().addView(vungleBanner, params);
                    }
                }
            }
        }
    }

    /**
     * Only preloads the interstitial; success and failure are just logged and no flag is kept,
     * since playVungleMInterstitialAd asks the SDK directly whether it can play.
     */
    public void loadVungleMInterstitialAd(){
        if( Vungle.isInitialized() ){
            Vungle.loadAd(interstitialId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    LogUtils.logDebug("","14444VungleMInterstitialload   "+placementId);
                }

                @Override
                public void onError(String placementId, VungleException e) {
                    LogUtils.logDebug("","15000VungleMInterstitialerror   "+placementId+"   "+e.toString());
                }
            });
        }
    }

    /**
     * Plays with a default AdConfig when the SDK reports the placement ready; otherwise it does
     * nothing.
     */
    public void playVungleMInterstitialAd(){
        if( Vungle.canPlayAd( interstitialId ) ){
            Vungle.playAd( interstitialId, new AdConfig(), new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) {
                }
                @Override
                public void onAdEnd(String placementId) {
                    LogUtils.logDebug("","18444");
                }
                @Override
                public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                    LogUtils.logDebug("","17222");
                    // Only the three-argument onAdEnd reloads; the one-argument form just logs.
                    loadVungleMInterstitialAd();
                }
                @Override
                public void onAdClick(String placementId) {
                }
                @Override
                public void onAdLeftApplication(String placementId) {
                }
                @Override
                public void onAdRewarded(String placementId) {
                }
                @Override
                public void onAdViewed(String placementId) {
                }
                @Override
                public void onError(String placementId, VungleException e) {
                }
            });
        }
    }

    /**
     * Works like the interstitial load, but also records the result in isVungleMRewardedReady.
     */
    public void loadVungleMRewardedIdAd(){
        if( Vungle.isInitialized() ){
            Vungle.loadAd(rewardedId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    LogUtils.logDebug("","21444VungleMRewardedload   "+placementId);
                    isVungleMRewardedReady = true;
                }
                @Override
                public void onError(String placementId, VungleException e) {
                    LogUtils.logDebug("","22000VungleMRewardederror   "+placementId+"  "+e.toString());
                    isVungleMRewardedReady = false;
                }
            });
        }
    }

    /**
     * Plays the rewarded placement when the SDK reports it playable; both the grant and the reload
     * happen in onAdEnd.
     */
    public void playVungleMRewardedIdAd(){
        if( Vungle.canPlayAd( rewardedId ) ){
            Vungle.playAd( rewardedId, new AdConfig(), new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) {
                }

                @Override
                public void onAdEnd(String placementId) {
                    LogUtils.logDebug("","257777");
                }

                @Override
                public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                    // Grants "offerwall300" only when the video was watched to its end.
                    if( completed ){
                        AppActivity.buyItemOk("offerwall" + 300 );
                    }
                    LogUtils.logDebug("","24555  "+completed+"  "+placementId+"  "+isCTAClicked);
                    // The next rewarded ad is requested after every end, whether or not the video
                    // was watched to completion.
                    loadVungleMRewardedIdAd();
                }

                @Override
                public void onAdClick(String placementId) {
                }

                @Override
                public void onAdLeftApplication(String placementId) {
                }

                @Override
                public void onAdRewarded(String placementId) {
                }
                @Override
                public void onAdViewed(String placementId) {
                }
                @Override
                public void onError(String placementId, VungleException e) {

                }
            });
        }

    }

}
