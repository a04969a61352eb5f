/*
 * Starts Unity Ads when Config enables it and plays two placements: "video" for both the plain and
 * the exit interstitial, "rewardedVideo" for the rewarded video. Readiness needs a successful
 * start, an activity and the SDK's isReady; each play first checks readiness and records whether
 * the app should end afterwards. _listener routes each finish: the rewarded placement reports
 * completed or failed, and any other placement ends the app only when the last play asked for it.
 */
package com.jalvenex.AppSerenity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads adapter: the placement "video" serves the interstitial and the exit interstitial,
 * "rewardedVideo" the rewarded video.
 */
public class AdnetUnityAds extends Core {
    //!vars
    protected static String TAG = "AdnetUnityAds";

    protected static String PLACEMENT_VIDEO = "video";
    protected static String PLACEMENT_REWARDEDVIDEO = "rewardedVideo";

    /**
     * Set only when initialization did not throw; nothing is ready or played without it.
     */
    protected static boolean _isLaunched = false;
    /**
     * Set by the exit variant, so that the end of its video ends the app.
     */
    protected static boolean _isAfterAppExit = false;


    //!methods
    //========================================================
    static public void onCreate() {
        if (Config.UnityAds_isEnabled) {
            try {
                UnityAds.initialize(AppSerenity.activity(), Config.UnityAds_gameId, _listener);
                // Set only after initialize returns, so a throwing start leaves every check false.
                _isLaunched = true;
            } catch (Exception e) { }
        }
    }


    //========================================================
    // Unity Ads loads its placements by itself.
    static public void interstitialActivateOnSyncComplete() { }

    static public void interappexitActivateOnSyncComplete() { }

    static public void rewardedVideoActivateOnSyncComplete() { }


    //========================================================
    static public boolean isAdVideoReady() {
        LOG(TAG, "isAdVideoReady");
        return _isReady(PLACEMENT_VIDEO);
    }

    static public boolean playAdVideo() {
        LOG(TAG, "playAdVideo");
        return _play(PLACEMENT_VIDEO, false);
    }

    static public boolean playAdVideoAndExit() {
        LOG(TAG, "playAdVideoAndExit");
        return _play(PLACEMENT_VIDEO, true);
    }

    static public boolean isRewardedVideoReady() {
        LOG(TAG, "isRewardedVideoReady");
        return _isReady(PLACEMENT_REWARDEDVIDEO);
    }

    static public boolean playRewardedVideo() {
        LOG(TAG, "playRewardedVideo");
        return _play(PLACEMENT_REWARDEDVIDEO, false);
    }


    //========================================================
    static protected boolean _isReady(String placement) {
        boolean isReady = false;
        if (!_isLaunched)
            return isReady;

        // show needs the activity, so without one the placement counts as not ready.
        if (AppSerenity.activity() == null)
            return isReady;

        try {
            isReady = UnityAds.isReady(placement);
            LOG(TAG, isReady ? "-> Ready!" : "-> NotReady");
        } catch (Exception e) { }

        return isReady;
    }

    static protected boolean _play(String placement, boolean isAfterAppExit) {
        boolean isStarted = false;
        if (!_isReady(placement))
            return isStarted;

        try {
            // Written on every started play, so a later playAdVideo clears an earlier exit
            // request: playAdVideoAndExit sets true and the finish calls doAppExit, while a
            // following playAdVideo sets false and its finish does nothing.
            _isAfterAppExit = isAfterAppExit;
            UnityAds.show(AppSerenity.activity(), placement);
            isStarted = true;
        } catch (Exception e) { }

        return isStarted;
    }


    //========================================================
    protected static IUnityAdsListener _listener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            LOG(TAG, "IUnityAdsListener.onUnityAdsFinish: "+placementId+" "+state);
            if (PLACEMENT_REWARDEDVIDEO.equals(placementId)) {
                // Any other finish state, such as a skip or an error, counts as failed.
                if (state == UnityAds.FinishState.COMPLETED)
                    AdRewardedVideo.didCompleteRewardedVideo("UnityAds");
                else
                    AdRewardedVideo.didFailedRewardedVideo();
            }
            else if (_isAfterAppExit)
                AdInterAppExit.doAppExit();
        }
    };
};
