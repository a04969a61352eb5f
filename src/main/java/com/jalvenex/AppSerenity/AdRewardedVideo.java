/*
 * Runs rewarded videos across networksIdsQueue in priority order, reached through the string
 * commands handled by doAction. Playback is asynchronous: doAction_play only reports whether some
 * network started a video. The outcome arrives later, when the network adapter calls the native
 * didCompleteRewardedVideo or didFailedRewardedVideo.
 */
package com.jalvenex.AppSerenity;

import java.util.Vector;

public class AdRewardedVideo extends Core {
    //!vars
    protected static String TAG = "AdRewardedVideo";

    public static Vector<AdNetwork> networksIdsQueue = new Vector<AdNetwork>();


    //!methods
    //========================================================
    static public boolean doAction(String action) {
        if (action.equals("is-ready"))
            return doAction_isReady();
        else if (action.equals("play"))
            return doAction_play();
        return false;
    }


    //========================================================
    static public void doNotificationsOnSyncComplete() {
        LOG(TAG, "doNotificationsOnSyncComplete");
        for (AdNetwork network : networksIdsQueue) {
            LOG(TAG, "doNotificationsOnSyncComplete: "+network.toString());

            switch (network) {
                case APPLOVIN:
                    AdnetApplovin.rewardedVideoActivateOnSyncComplete();
                    break;
                case CHARTBOOST:
                    AdnetChartboost.rewardedVideoActivateOnSyncComplete();
                    break;
                case UNITY_ADS:
                    AdnetUnityAds.rewardedVideoActivateOnSyncComplete();
                    break;
            }
        }
        LOG(TAG, "doNotificationsOnSyncComplete END.");
    }


    //========================================================
    static private boolean doAction_isReady() {
        boolean isReady = false;
        LOG(TAG, "doAction_isReady");

        // The first ready network ends the search. An empty queue, or no ready network, yields
        // false.
        for (AdNetwork network : networksIdsQueue) {
            switch (network) {
                case APPLOVIN:
                    isReady = AdnetApplovin.isRewardedVideoReady();
                    break;

                case CHARTBOOST:
                    isReady = AdnetChartboost.isRewardedVideoReady();
                    break;

                case UNITY_ADS:
                    isReady = AdnetUnityAds.isRewardedVideoReady();
                    break;
            }

            LOG(TAG, "doAction_isReady > "+network.toString()+" > "+(isReady?"YES" : "NO"));
            if (isReady)
                break;
        }
        return isReady;
    }


    static private boolean doAction_play() {
        boolean isAdShowed = false;

        // True means playback started, not that the reward was earned. The first network to start
        // wins, and the rest are not tried.
        for (AdNetwork network : networksIdsQueue) {
            switch (network) {
                case APPLOVIN:
                    isAdShowed = AdnetApplovin.playRewardedVideo();
                    break;

                case CHARTBOOST:
                    isAdShowed = AdnetChartboost.playRewardedVideo();
                    break;

                case UNITY_ADS:
                    isAdShowed = AdnetUnityAds.playRewardedVideo();
                    break;
            }

            if (isAdShowed) {
                break;
            }
        }
        return isAdShowed;
    }


    //========================================================
    static protected native void didCompleteRewardedVideo(String networkId);
    static protected native void didFailedRewardedVideo();
};
