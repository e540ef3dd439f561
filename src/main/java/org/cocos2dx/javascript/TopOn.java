/*
 * Drives an ad SDK from a Cocos2d-x activity, with four kinds of ad: banner, interstitial, reward
 * video and splash. The constructor starts the SDK, measures the screen and adds a bottom
 * container for the banner. It then preloads the banner, interstitial and reward ads and requests
 * a splash at once. For the banner, interstitial and reward ads, the init method builds the SDK
 * object and its listener on the first call only. Later calls reuse that object and either load or
 * show it, so the show methods are thin wrappers around init. Listeners report shows and clicks to
 * ReYunTracking, reload interstitial and reward ads after they close, and send reward results to
 * script through Jsni.java2JsEvent. The full-screen video methods forward to the interstitial.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TopOn {
    private final String TAG = "TopOn";
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";
    private final String appName = "强迫症晚期_好游块爆_20210416";
    /**
     * Placement ids handed to the ad objects: bannerId goes to the banner view, and
     * interstitialId, rewardId and splashId go to their constructors.
     */
    private final String bannerId = "b6088fa5f4b23b";
     private final String interstitialId = "b6088fa5f9eada";
    private final String rewardId = "b6088fa5f8ce70";
     private final String fullScreenId = "";
    private final String splashId = "b6088fa5f38cc7";
    private final boolean countDownSplash = false;

    /**
     * Each init method builds its ad object once and reuses it after that. Of these objects, only
     * splashAd is ever set back to null, by hideSplashAd.
     */
    private ATBannerView mBannerView;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * mExpressContainer is made in the constructor and holds the banner for the activity's
     * lifetime. mSplashContainer is set by a splash request and cleared again by hideSplashAd.
     */
    private FrameLayout mExpressContainer;
    private FrameLayout mSplashContainer;
    private ATInterstitial mInterstitialAd;
    private ATSplashAd splashAd;
    private View splashView;
    private View bannerView;

    private Cocos2dxActivity activity;
    /**
     * The full screen size in pixels, read once in the constructor. It is used only as the
     * splash's local extras.
     */
    private int expressViewWidth;
    private int expressViewHeight;

    /**
     * The SDK is initialised before any ad object is made. mExpressContainer is added before
     * initBannerAd, which attaches the banner to it and would otherwise find it null.
     */
    public TopOn(final Cocos2dxActivity activity) {
        this.activity = activity;
        ATSDK.init(activity, appId, appKey);
        ATSDK.setNetworkLogDebug(true);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;
        // The container is full width and only as tall as its content, with bottom-centre gravity,
        // so the banner sits along the bottom edge over the game view.
        mExpressContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView( mExpressContainer, params);

        // These calls preload the three reusable ads without showing them. The splash request at
        // the end shows as soon as an ad arrives.
        initBannerAd(false);
        initInterstitialAd(false);
        initRewardAd(false);
        initSplashAd(true);


    }

    /**
     * isShow is not read. Every call makes sure the banner is attached and then starts a new load.
     */
    public void initBannerAd(boolean isShow) {
        // Created only on the first call. Later calls reuse the same view, attached again if it was
        // taken off the container.
        if (mBannerView == null) {
            //Banner广告位1初始化
            mBannerView = new ATBannerView(activity);
            mBannerView.setPlacementId(bannerId);
            // banner条幅尺寸
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            // The banner is as wide as the screen, read from the resources' display metrics, and
            // as tall as its content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBannerView.setLayoutParams(lp);
            //设置Banner触发的相关事件
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }

                // Only the last call in this method has an effect: it reports the show with the
                // "1" argument.
                @Override
                public void onBannerShow(ATAdInfo entity) {
                    entity.getAdsourceId();
                    entity.getNetworkFirmId();
                    entity.getNetworkPlacementId();
                    entity.getEcpm();
                    entity.getEcpmPrecision();
                    entity.getCurrency();
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                // The close callback detaches the banner but keeps the object, so showBannerAd can
                // put the same view back.
                @Override
                public void onBannerClose(ATAdInfo entity) {
                    // The view is only detached. The next initBannerAd attaches it again.
                    if (mBannerView != null) {
                        if (mBannerView.getParent() != null)
                            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {

                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }
            });

        }
        // The parent is checked first because Android throws if a view that already has a parent
        // is added again. After hideBannerAd or a close, the parent is null and the banner is
        // re-added.
        if (mBannerView.getParent() == null)
            mExpressContainer.addView(mBannerView);
        //开始加载Banner,加载广告时需设置的必要广告加载参数
        mBannerView.loadAd();
    }

    /**
     * Attaches the banner again if it was hidden or closed, and starts a fresh load.
     */
    public void showBannerAd() {
        initBannerAd(false);
    }

    /**
     * Detaches the banner view but keeps it, so the next showBannerAd reuses the same object.
     */
    public void hideBannerAd() {
        mExpressContainer.removeView(mBannerView);
    }

    /**
     * Builds the interstitial and its listener on the first call only. After that, isShow decides
     * whether a ready ad is shown or only logged.
     */
    public void initInterstitialAd(boolean isShow) {
        if (mInterstitialAd == null) {
            //Interstitial广告初始化
            mInterstitialAd = new ATInterstitial(activity, interstitialId);
            //设置Interstitial触发的相关事件
            mInterstitialAd.setAdListener(new ATInterstitialListener() {

                @Override
                public void onInterstitialAdLoaded() {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    entity.getAdsourceId();
                    entity.getNetworkFirmId();
                    entity.getNetworkPlacementId();
                    entity.getEcpm();
                    entity.getEcpmPrecision();
                    entity.getCurrency();
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                    Log.v(null, "ReYunTracking.setAdShow");

                }

                // Starts the next load as soon as one closes, so a later showInterstitialAd
                // usually finds an ad ready.
                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    Log.v(null, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });

        }
        // For example, the first showInterstitialAd before any load finishes only starts a load
        // and shows nothing. A call made after the ad is ready shows it. With isShow false, a
        // ready ad is left as it is.
        if (mInterstitialAd.isAdReady()) {
            if (isShow) {
                mInterstitialAd.show(activity);
            } else
                Log.v(TAG, "ad is ready");
        } else {
            mInterstitialAd.load();
            Log.v(TAG, "mInterstitialAd is NOT ready");
        }
    }

    /**
     * Shows the interstitial if one is loaded; otherwise it only starts a load.
     */
    public void showInterstitialAd() {
        initInterstitialAd(true);

    }

    /**
     * Script learns the outcome only through events: playADSuccess when a reward is earned, and
     * playADFailed when a show is asked for but no ad is ready.
     */
    public void initRewardAd(boolean isShow) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                }

                // Only the error code string "4004" sends playADSuccess, just as a reward would.
                // Other failures are only logged.
                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    if (adError.getCode().equals("4004")) {
                        Jsni.java2JsEvent("playADSuccess");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    entity.getAdsourceId();
                    entity.getNetworkFirmId();
                    entity.getNetworkPlacementId();
                    entity.getEcpm();
                    entity.getEcpmPrecision();
                    entity.getCurrency();
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());

                }

                // Loads the next reward video at once, so a later showRewardAd can play without
                // waiting.
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    mRewardVideoAd.load();
                }

                // The reward is signalled here, when the SDK grants it, and not on close.
                @Override
                public void onReward(ATAdInfo entity) {
                    Jsni.java2JsEvent("playADSuccess");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }
            });
        }
        // For example, if showRewardAd runs before any video has loaded, a load starts and
        // playADFailed is sent at once. The next showRewardAd after the load finishes plays the
        // video.
        if (mRewardVideoAd.isAdReady()) {
            if (isShow) {
                mRewardVideoAd.show(activity);
            } else
                Log.v(TAG, "ad is ready");
        } else {
            mRewardVideoAd.load();
            if (isShow)
                Jsni.java2JsEvent("playADFailed");
        }

    }

    /**
     * Shows a ready reward video, or starts a load and tells script the request failed.
     */
    public void showRewardAd() {
        initRewardAd(true);

    }

    public void hideRewardAd() {
    }

    /**
     * isShow is not read. The splash shows as soon as it is ready, and calls do nothing while one
     * is pending or on screen.
     */
    public void initSplashAd(boolean isShow) {
        // A splash is built only while splashAd is null. hideSplashAd clears it, so a later
        // showSplashAd requests a new one into a new container.
        if (splashAd == null) {
            // The container is added to the content view while none is there. hideSplashAd removes
            // it, so each later splash gets a fresh one with its tap-to-close view.
            if (mSplashContainer == null) {
                mSplashContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.topon_splash, null);
                mSplashContainer.findViewById(R.id.toponTextView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSplashAd();
                    }
                });
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                activity.addContentView(mSplashContainer, params);
            }
            // Every outcome ends in hideSplashAd, either through no ad or through dismissal. That
            // clears the state so a later showSplashAd can request again.
            ATSplashAdListener atSplashAdListener = new ATSplashAdListener() {
                @Override
                public void onAdLoaded() {
                    // A splash that was not ready at request time is shown here, into the same
                    // container, once loading finishes.
                    splashAd.show(activity, mSplashContainer);
                }

                // If no ad comes back, the full-screen container is removed at once, so the game
                // is not left covered.
                @Override
                public void onNoAdError(AdError adError) {
                    Log.i(TAG, adError.getPlatformMSG());
                    Log.i(TAG, adError.getCode());
                    Log.i(TAG, adError.getDesc());
                    hideSplashAd();
                }

                @Override
                public void onAdShow(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                @Override
                public void onAdClick(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(), entity.getTopOnPlacementId());
                }

                @Override
                public void onAdDismiss(ATAdInfo entity) {
                    hideSplashAd();
                }
            };

            // splashAd must be assigned before loadAd, because the listener's onAdLoaded calls
            // splashAd.show.
            splashAd = new ATSplashAd(activity, splashId, null, atSplashAdListener, 5000);
            // 广告localExtra 设置
            Map<String, Object> localMap = new HashMap<>();
            // The screen size in pixels.
            localMap.put("key_width", expressViewWidth);
            localMap.put("key_height", expressViewHeight);
            // On a 1080 by 2340 screen, this passes key_width 1080 and key_height 2340. These are
            // the sizes read in the constructor, not the container's size.
            splashAd.setLocalExtra(localMap);
            // A splash that is ready is shown right away. Otherwise a request starts, and
            // onAdLoaded shows the ad later.
            if (splashAd.isAdReady()) {
                Log.i(TAG, "SplashAd is ready to show.");
                splashAd.show(activity, mSplashContainer);
            } else {
                Log.i(TAG, "SplashAd isn't ready to show, start to request.");
                splashAd.loadAd();
            }

            ATSplashAd.checkSplashDefaultConfigList(activity, splashId, null);
        }
    }

    /**
     * Has an effect only after hideSplashAd has cleared splashAd. Otherwise the existing splash is
     * left as it is.
     */
    public void showSplashAd() {
        initSplashAd(false);
    }

    /**
     * Empties the container and takes it off the screen, so that the next splash inflates a fresh one
     * with its tap-to-close view. Repeat calls find no container.
     */
    public void hideSplashAd() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
            ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
            mSplashContainer = null;
        }
        // onDestory is called on the SDK object before the field is cleared. Clearing splashAd is
        // what lets the next initSplashAd build a new splash.
        if (splashAd != null) {
            splashAd.onDestory();
            splashAd = null;
        }
    }

    /**
     * Full-screen video uses the interstitial placement; fullScreenId is not read.
     */
    public void initFullScreenVideoAd(boolean isShow) {
        initInterstitialAd(isShow);
    }

    public void showFullScreenVideoAd() {
        showInterstitialAd();
    }

    /**
     * Has no body, so calling it does not change anything on screen.
     */
    public void hideFullScreenVideoAd() {

    }


}
