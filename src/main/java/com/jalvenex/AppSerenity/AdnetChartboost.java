/*
 * Starts Chartboost when Config enables it, passes it the activity's lifecycle and back press, and
 * caches and shows interstitials at two locations and rewarded videos at one. Every call is
 * skipped until a successful start and swallows SDK exceptions, so a failure reads as not ready,
 * not shown or not closed. Readiness checks come before each show, and _delegate closes the loop:
 * after any dismissal it caches the next ad, ends the app after the exit location, and reports the
 * rewarded outcome from the completion flag set between play and dismissal.
 */
package com.jalvenex.AppSerenity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Chartboost adapter for interstitial, exit interstitial and rewarded video; also hands the
 * activity's lifecycle and back press to Chartboost, which shows its ads inside the activity.
 */
public class AdnetChartboost extends Core {
    //!vars
    protected static String TAG = "AdnetChartboost";

    protected static String LOCATION_INTERSTITIAL = "Default";
    /**
     * The exit ad has a location of its own, so its dismissal can be told apart.
     */
    protected static String LOCATION_INTERAPPEXIT = "Quit";
    /**
     * Same name as the interstitial location, but cached and queried through the rewarded-video
     * calls, so the two formats do not collide.
     */
    protected static String LOCATION_REWARDEDVIDEO = "Default";

    /**
     * Set only when the SDK start did not throw; nothing is ready or shown without it.
     */
    protected static boolean _isLaunched = false;
    /**
     * Reset by playRewardedVideo, set by the delegate on completion, read on dismissal to choose
     * the outcome.
     */
    protected static boolean _isRewardedVideoComplete = false;


    //!methods
    //========================================================
    static public void onCreate() {
        if (Config.Chartboost_isEnabled) {
            try {
                Chartboost.startWithAppId(AppSerenity.activity(), Config.Chartboost_appId, Config.Chartboost_appSignature);
                // _delegate receives every dismissal and completion; without it nothing is cached
                // again and no rewarded outcome reaches AdRewardedVideo.
                Chartboost.setDelegate(_delegate);
                Chartboost.onCreate(AppSerenity.activity());
                _isLaunched = true;
            } catch (Exception e) { }
        }
    }

    /**
     * These five forwarders do nothing after a failed or disabled start, so Chartboost only sees
     * an activity it was started with.
     */
    static public void onStart() {
        if (_isLaunched) {
            try { Chartboost.onStart(AppSerenity.activity()); } catch (Exception e) { }
        }
    }

    static public void onResume() {
        if (_isLaunched) {
            try { Chartboost.onResume(AppSerenity.activity()); } catch (Exception e) { }
        }
    }

    static public void onPause() {
        if (_isLaunched) {
            try { Chartboost.onPause(AppSerenity.activity()); } catch (Exception e) { }
        }
    }

    static public void onStop() {
        if (_isLaunched) {
            try { Chartboost.onStop(AppSerenity.activity()); } catch (Exception e) { }
        }
    }

    static public void onDestroy() {
        if (_isLaunched) {
            try { Chartboost.onDestroy(AppSerenity.activity()); } catch (Exception e) { }
        }
    }

    static public boolean onBackPressed() {
        boolean isClosed = false;
        // True only when an ad on screen was closed; then the activity does not go back.
        if (_isLaunched) {
            // An exception leaves false, so the activity handles the back press as usual.
            try { isClosed = Chartboost.onBackPressed(); } catch (Exception e) { }
        }
        return isClosed;
    }


    //========================================================
    static public void interstitialActivateOnSyncComplete() {
        // Goes through _cacheInterstitial, which skips the call before a successful start.
        _cacheInterstitial(LOCATION_INTERSTITIAL);
    }

    static public void interappexitActivateOnSyncComplete() {
        _cacheInterstitial(LOCATION_INTERAPPEXIT);
    }

    static public void rewardedVideoActivateOnSyncComplete() {
        if (_isLaunched) {
            try { Chartboost.cacheRewardedVideo(LOCATION_REWARDEDVIDEO); } catch (Exception e) { }
        }
    }

    static protected void _cacheInterstitial(String location) {
        if (_isLaunched) {
            try { Chartboost.cacheInterstitial(location); } catch (Exception e) { }
        }
    }


    //========================================================
    static public boolean isInterstitialReady() {
        LOG(TAG, "isInterstitialReady");
        return _isInterstitialReady(LOCATION_INTERSTITIAL);
    }

    static public boolean showInterstitial() {
        LOG(TAG, "showInterstitial");
        return _showInterstitial(LOCATION_INTERSTITIAL);
    }

    static public boolean isInterAppExitReady() {
        LOG(TAG, "isInterAppExitReady");
        return _isInterstitialReady(LOCATION_INTERAPPEXIT);
    }

    /**
     * When this returns false no dismissal follows, so this class never calls doAppExit for that
     * attempt.
     */
    static public boolean showInterAppExitAndExit() {
        LOG(TAG, "showInterAppExitAndExit");
        // The delegate exits the app when the ad at this location is dismissed.
        return _showInterstitial(LOCATION_INTERAPPEXIT);
    }


    //========================================================
    static protected boolean _isInterstitialReady(String location) {
        // False before launch and when hasInterstitial throws.
        boolean isReady = false;
        if (!_isLaunched)
            return isReady;

        try {
            isReady = Chartboost.hasInterstitial(location);
            LOG(TAG, isReady ? "-> Ready!" : "-> NotReady");
        } catch (Exception e) { }

        return isReady;
    }

    static protected boolean _showInterstitial(String location) {
        boolean isShowed = false;
        // So true means Chartboost had an ad and showInterstitial did not throw; what follows
        // arrives through _delegate.
        if (!_isInterstitialReady(location))
            return isShowed;

        try {
            Chartboost.showInterstitial(location);
            isShowed = true;
        } catch (Exception e) { }

        return isShowed;
    }


    //========================================================
    static public boolean isRewardedVideoReady() {
        LOG(TAG, "isRewardedVideoReady");
        boolean isReady = false;
        if (!_isLaunched)
            return isReady;

        try {
            isReady = Chartboost.hasRewardedVideo(LOCATION_REWARDEDVIDEO);
            LOG(TAG, isReady ? "-> Ready!" : "-> NotReady");
        } catch (Exception e) { }

        return isReady;
    }

    static public boolean playRewardedVideo() {
        boolean isStarted = false;
        LOG(TAG, "playRewardedVideo");

        // isRewardedVideoReady also covers the launch check and logs a second line.
        if (!isRewardedVideoReady())
            return isStarted;

        try {
            // Set again by didCompleteRewardedVideo; a video closed early stays incomplete.
            _isRewardedVideoComplete = false;
            Chartboost.showRewardedVideo(LOCATION_REWARDEDVIDEO);
            isStarted = true;
        } catch (Exception e) { }

        return isStarted;
    }


    //========================================================
    protected static ChartboostDelegate _delegate = new ChartboostDelegate() {
        @Override
        public void didDismissInterstitial(String location) {
            LOG(TAG, "ChartboostDelegate.didDismissInterstitial: "+location);
            // Runs for both locations, so each shown interstitial is followed by a new cache
            // request for the same location.
            _cacheInterstitial(location);
            if (LOCATION_INTERAPPEXIT.equals(location))
                AdInterAppExit.doAppExit();
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            LOG(TAG, "ChartboostDelegate.didCompleteRewardedVideo");
            // Only records completion; the outcome is sent on dismissal, once per shown video.
            _isRewardedVideoComplete = true;
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            LOG(TAG, "ChartboostDelegate.didDismissRewardedVideo");
            // Example: play sets the flag false, completion sets it true, dismissal then sends
            // didCompleteRewardedVideo("Chartboost"); a back press before completion dismisses
            // with the flag still false and sends didFailedRewardedVideo.
            if (_isRewardedVideoComplete)
                AdRewardedVideo.didCompleteRewardedVideo("Chartboost");
            else
                AdRewardedVideo.didFailedRewardedVideo();

            // Caches the next rewarded video after either outcome.
            rewardedVideoActivateOnSyncComplete();
        }
    };
};
