/*
 * Wraps the MoPub SDK for three ad formats: a bottom banner, an interstitial and a rewarded video.
 * All state is static and shared by the static methods. init must run first to store the activity.
 * Then initMoPubAd starts the SDK and, once it reports finished, sets up the rewarded listener,
 * the interstitial and the banner in that order. The show methods act only when their ad has
 * loaded, and each full-screen ad requests a new load after it closes.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.mopub.mobileads.MoPubView;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;

public class Mopub
{

	/**
	 * Rewarded ad unit used for loading, for the readiness check and for showing; it is public and
	 * non-final, so callers can replace it before initMopRewarded runs.
	 */
	public     static  String mopubRewardId = "YOUR_MOPUB_REWARDED_AD_UNIT_ID";



	private  static MoPubRewardedAdListener rewardedAdListener;

	/**
	 * Created by the first initMoPubBanner call and reused by later calls, which only reload it.
	 */
	static MoPubView moPubView;

	static Activity _activity;

	static DreamPub dreamPub;

	private static String mopubBannerId = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
	private static String mopubInterstitialId = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * Set by the banner listener: true after a load succeeds, false after it fails;
	 * showMoPubBanner attaches the view only while it is true.
	 */
	public static boolean isMopBannerReady= false;

     /**
      * Must run before any other method here, since they all read the activity it stores; the
      * fields are static, so the last caller's activity is used everywhere.
      */
     public  void init( Activity activity, DreamPub dreamPub ) {
		_activity = activity;
		 this.dreamPub = dreamPub;
	}

	/**
	 * Builds the 50-dp-high banner view and its listener only on the first call, then requests an
	 * ad on every call; the view is not attached to any layout here.
	 */
	public static void initMoPubBanner(){
		if(moPubView == null){
			moPubView = new MoPubView(_activity);
			moPubView.setAdUnitId(mopubBannerId);
			moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
			moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
				@Override
				public void onBannerLoaded(MoPubView banner) {
					isMopBannerReady = true;
					LogUtils.logDebug("","10600MoPubBannerload");
				}

				@Override
				public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

					isMopBannerReady = false;
					LogUtils.logDebug("","10666MoPubBannererror "+ errorCode.toString());
				}

				@Override
				public void onBannerClicked(MoPubView banner) {}

				@Override
				public void onBannerExpanded(MoPubView banner) {
				}

				@Override
				public void onBannerCollapsed(MoPubView banner) {}
			});
		}

		moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
	}

     /**
      * Places the loaded banner at the bottom of the activity's frame layout, at full width and
      * wrapped height; the cast needs _activity to be an AppActivity, and without an activity, a
      * layout or a loaded banner the call does nothing.
      */
     public static void showMoPubBanner(){
		if(isMopBannerReady){
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM;
			if(_activity != null){
				if(((AppActivity)_activity).getFrameLayout()  != null ){
					DreamPub.removeBanner();
					((AppActivity)_activity).getFrameLayout().addView(moPubView, params);
				}
			}
		}
	}




	/**
	 * Counts interstitial load failures in a row; a successful load resets it to 0, and the
	 * failure handler uses it to cap retries.
	 */
	static int interstitialFailures = 0;
	public  static MoPubInterstitial mInterstitial;
     /**
      * Does nothing unless an interstitial exists and reports ready; the show is posted to the UI
      * thread, so this can be called from another thread.
      */
     public static void showMoPubInterstitial(){
		if( mInterstitial != null ){
			if(mInterstitial.isReady()){
				if(_activity!=null)
					_activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mInterstitial.show();
						}
					});
			}
		}
	}


	/**
	 * Each call destroys the current interstitial, creates a new one on the same unit and starts
	 * loading it. It runs at startup, after a dismissal and from the failure retry.
	 */
	public static void initMoPubInterstitial(){

		// The interstitial that is replaced is destroyed first.
		if(mInterstitial != null) mInterstitial.destroy();
		mInterstitial = new MoPubInterstitial(_activity, mopubInterstitialId);
		mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialLoaded(MoPubInterstitial interstitial) {
				LogUtils.logDebug("","1112MoPubInterstitialload");
				interstitialFailures = 0;
			}

			@Override
			public void onInterstitialFailed(MoPubInterstitial interstitial,
											 MoPubErrorCode errorCode) {
				LogUtils.logDebug("","11177MoPubInterstitialerror" + errorCode.toString());
				// Retry a limited number of times, 2 seconds apart
				if(interstitialFailures < 4){
					Timer timer = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							// The timer runs this one task, so its thread ends after it.
							timer.cancel();
							// The reload is posted to the UI thread because a Timer runs its tasks
							// on its own background thread.
							_activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									initMoPubInterstitial();
								}
							});
						}
					};//建立一个TimerTask（时间任务）
					timer.schedule(task,2000 );//设置启动timer的参数
				}
				// The count is raised after the check, so failures counted 0 through 3 each
				// schedule a retry; the fifth failure in a row schedules none, until a successful
				// load resets the count.
				interstitialFailures++;
			}

			@Override
			public void onInterstitialShown(MoPubInterstitial interstitial) {
				LogUtils.logDebug("","112222");
			}

			@Override
			public void onInterstitialClicked(MoPubInterstitial interstitial) {
				LogUtils.logDebug("","11288");

			}

			@Override
			public void onInterstitialDismissed(MoPubInterstitial interstitial) {

				LogUtils.logDebug("","11322");
				// A shown interstitial is not reused; a fresh one is created and loaded for the
				// next show.
				initMoPubInterstitial();
			}

		});
		mInterstitial.load();

	}


    /**
     * Shows without checking readiness; showMoPubRewardedAds adds that check.
     */
    public static void showMoPRewardedAd(){
		MoPubRewardedAds.showRewardedAd(mopubRewardId);
	}

	public static void initMopRewarded(){
		LogUtils.logDebug("","410000 ");

		rewardedAdListener = new MoPubRewardedAdListener() {

			@Override
			public void onRewardedAdLoadSuccess(String adUnitId) {
				LogUtils.logDebug("","41444MoPubRewardedload "+ adUnitId);

			}

			@Override
			public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
				LogUtils.logDebug("","41999MoPubRewardederror "+ errorCode);
			}
			@Override
			public void onRewardedAdStarted(String adUnitId) {
				LogUtils.logDebug("","42777 "+adUnitId);
			}
			@Override
			public void onRewardedAdClosed(String adUnitId) {
				LogUtils.logDebug("","44444        "+adUnitId);
				MoPubRewardedAds.loadRewardedAd(mopubRewardId);
			}


			@Override
			public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {

			}

			@Override
			public void onRewardedAdClicked(String adUnitId) {

			}

			@Override
			public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
				LogUtils.logDebug("","44666 " + reward +"   "+reward);
				// Every completion grants the same item, "offerwall300", whatever the reward
				// object holds.
				AppActivity.buyItemOk("offerwall" + 300 );
			}
		};
		// The listener is registered before the first load, so its callbacks cover that load too.
		MoPubRewardedAds.setRewardedAdListener( rewardedAdListener );
		MoPubRewardedAds.loadRewardedAd( mopubRewardId );
	}

	public static void showMoPubRewardedAds(){
		if(MoPubRewardedAds.hasRewardedAd(mopubRewardId)) {
			showMoPRewardedAd();
		}
	}


	public static void initMoPubAd(){
		// The SDK configuration is built from the interstitial unit id; _activity must already be
		// set by init.
		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mopubInterstitialId).build();
		MoPub.initializeSdk(_activity,sdkConfiguration, new SdkInitializationListener(){
			@Override
			public void onInitializationFinished() {
				LogUtils.logDebug("","32222222222222");
				initMopRewarded();
				initMoPubInterstitial();
				initMoPubBanner();
			}});

	}


}
