/*
 * Adapts the AppLovin SDK to the generic interstitial, exit and rewarded-video dispatchers.
 * onCreate initializes the SDK and sets _isLaunched, which the readiness checks require.
 * rewardedVideoActivateOnSyncComplete then creates and preloads the single incentivized ad kept in
 * _myIncent. Interstitials build a fresh dialog for each show; the exit path differs only in that
 * closing the ad kills the app. Rewarded playback shares _isRewardedVideoComplete between the
 * reward listener and the display listener, so the close event can report success or failure and
 * preload the next video.
 */
package com.jalvenex.AppSerenity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AdnetApplovin extends Core {
    //!vars
    protected static String TAG = "AdnetApplovin";

    /**
     * Set only after initializeSdk returns without throwing. While it is false, both readiness
     * methods report false.
     */
    protected static boolean _isLaunched = false;
    protected static AppLovinIncentivizedInterstitial _myIncent = null;
    protected static boolean _isRewardedVideoComplete = false;


    //!methods
    //========================================================
    static public void onCreate() {
        // When the config flag is off, or initialization throws, _isLaunched stays false and the
        // readiness methods keep returning false.
        if (Config.Applovin_isEnabled) {
            try {
                AppLovinSdk.initializeSdk(AppSerenity.activity());
                _isLaunched = true;
            } catch (Exception e) { }
        }
    }


    //========================================================
    static public void interstitialActivateOnSyncComplete() { }


    //========================================================
    static public void interappexitActivateOnSyncComplete() { }


    //========================================================
    static public void rewardedVideoActivateOnSyncComplete() {
        // The null check makes this a one-time setup: repeated sync notifications reuse the
        // existing ad object. Later preloads happen after each close in playRewardedVideo.
        if (_isLaunched && _myIncent == null && AppSerenity.activity() != null) {
            try {
                _myIncent = AppLovinIncentivizedInterstitial.create(AppSerenity.activity());
                _myIncent.preload(null);
            } catch (Exception e) { }
        }
    }


    //========================================================
    static public boolean isInterstitialReady() {
        LOG(TAG, "isInterstitialReady");
        return _isInterstitialReady();
    }

    static public boolean showInterstitial() {
        LOG(TAG, "showInterstitial");
        return _showInterstitial(false);
    }


    //========================================================
    static public boolean isInterAppExitReady() {
        LOG(TAG, "isInterAppExitReady");
        return _isInterstitialReady();
    }

    static public boolean showInterAppExitAndExit() {
        LOG(TAG, "showInterAppExitAndExit");
        return _showInterstitial(true);
    }


    //========================================================
    static public boolean _isInterstitialReady() {
        boolean isReady = false;
        if (!_isLaunched)
            return isReady;

        if (AppSerenity.activity() == null)
            return isReady;

        try {
            isReady = AppLovinInterstitialAd.isAdReadyToDisplay(AppSerenity.activity());
            LOG(TAG, isReady ? "-> Ready!" : "-> NotReady");
        } catch (Exception e) { }

        return isReady;
    }

    /**
     * Returns true only when the new dialog had an ad and show was called. On false,
     * AdInterAppExit moves to the next network and, if none shows, exits on its own.
     */
    static public boolean _showInterstitial(final boolean isAfterAppExit) {
        boolean isShowed = false;
        if (AppSerenity.activity() == null)
            return isShowed;

        try {
            final AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(AppSerenity.activity()), AppSerenity.activity());
            adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    LOG(TAG, "AppLovinAdDisplayListener.adDisplayed");
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    LOG(TAG, "AppLovinAdDisplayListener.adHidden");
                    // isAfterAppExit is captured when the dialog is built, so only dialogs from
                    // showInterAppExitAndExit end the app, 250 ms after the ad is hidden.
                    if (isAfterAppExit)
                        AdInterAppExit.doAppExit();
                }
            });
            if (adDialog.isAdReadyToDisplay()) {
                adDialog.show();
                isShowed = true;
            }
        } catch (Exception e) {
        }

        return isShowed;
    }


    //========================================================
    static public boolean isRewardedVideoReady() {
        LOG(TAG, "isRewardedVideoReady");
        boolean isReady = false;
        if (!_isLaunched)
            return isReady;

        // If the sync-complete hook never created _myIncent, this call throws and the catch leaves
        // the result false.
        try {
            isReady = _myIncent.isAdReadyToDisplay();
            LOG(TAG, isReady ? "-> Ready!" : "-> NotReady");
        } catch (Exception e) { }

        return isReady;
    }


    //========================================================
    static public boolean playRewardedVideo() {
        boolean isStarted = false;
        LOG(TAG, "playRewardedVideo");

        // Readiness implies _isLaunched and a created, loaded _myIncent, so the show call below
        // has an object to use.
        if (!isRewardedVideoReady())
            return isStarted;
        if (AppSerenity.activity() == null)
            return isStarted;

        try {
            // Starts as false; only userRewardVerified sets it, so a hide before the reward is
            // verified counts as failed.
            _isRewardedVideoComplete = false;
            _myIncent.show(AppSerenity.activity(),
                    new AppLovinAdRewardListener() {
                        @Override
                        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
                            LOG(TAG, "AppLovinAdRewardListener.userRewardVerified");
                            _isRewardedVideoComplete = true;
                        }

                        @Override
                        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
                            LOG(TAG, "AppLovinAdRewardListener.userOverQuota");
                            _isRewardedVideoComplete = false;
                        }

                        @Override
                        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
                            LOG(TAG, "AppLovinAdRewardListener.userRewardRejected");
                            _isRewardedVideoComplete = false;
                        }

                        @Override
                        public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
                            LOG(TAG, "AppLovinAdRewardListener.validationRequestFailed");
                            _isRewardedVideoComplete = false;
                        }

                        @Override
                        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
                            LOG(TAG, "AppLovinAdRewardListener.userDeclinedToViewAd");
                            _isRewardedVideoComplete = false;
                        }
                    }, null,
                    new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) { }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            // Reports the flag as it stands when the ad is hidden. It is true only
                            // if userRewardVerified ran since show; otherwise the native failure
                            // callback is used. The preload then readies the next video for the
                            // following isRewardedVideoReady check.
                            if (_isRewardedVideoComplete)
                                AdRewardedVideo.didCompleteRewardedVideo("AppLovin");
                            else
                                AdRewardedVideo.didFailedRewardedVideo();

                            _myIncent.preload(null);
                        }
                    });

            // This means the show request was issued, not that the video finished. The outcome
            // comes through adHidden.
            isStarted = true;
        } catch (Exception e) { }

        return isStarted;
    }
};
