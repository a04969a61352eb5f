/*
 * Decides how the app leaves when an exit ad is wanted. networksIdsQueue lists ad networks in
 * priority order, and each public method walks it front to back, handing off to the matching
 * network adapter. doNotificationsOnSyncComplete forwards the sync-complete signal to every queued
 * network, isReady reports whether any of them has an exit ad loaded, and showAdAndExit shows the
 * first ad that succeeds. The process is then killed either by the network's close callback
 * (AppLovin's calls doAppExit when the ad is hidden) or, when nothing could be shown, by doAppExit
 * directly.
 */
package com.jalvenex.AppSerenity;

import android.os.Handler;

import java.util.Vector;

public class AdInterAppExit extends Core {
    //!vars
    protected static String TAG = "AdInterAppExit";

    /**
     * Priority order of networks to try. An entry with no matching case, such as UNDEFINED, does
     * nothing in the switches below. An empty queue makes isReady false and sends showAdAndExit
     * straight to doAppExit.
     */
    public static Vector<AdNetwork> networksIdsQueue = new Vector<AdNetwork>();


    //!methods
    //========================================================
    static public void doNotificationsOnSyncComplete() {
        LOG(TAG, "doNotificationsOnSyncComplete");
        for (AdNetwork network : networksIdsQueue) {
            LOG(TAG, "doNotificationsOnSyncComplete: "+network.toString());

            switch (network) {
                case APPLOVIN:
                    AdnetApplovin.interappexitActivateOnSyncComplete();
                    break;
                case CHARTBOOST:
                    AdnetChartboost.interappexitActivateOnSyncComplete();
                    break;
                case UNITY_ADS:
                    AdnetUnityAds.interappexitActivateOnSyncComplete();
                    break;
            }
        }
        LOG(TAG, "doNotificationsOnSyncComplete END.");
    }


    //========================================================
    static public boolean isReady() {
        boolean isReady = false;
        LOG(TAG, "isReady");

        for (AdNetwork network : networksIdsQueue) {
            switch (network) {
                case APPLOVIN:
                    isReady = AdnetApplovin.isInterAppExitReady();
                    break;

                case CHARTBOOST:
                    isReady = AdnetChartboost.isInterAppExitReady();
                    break;

                case UNITY_ADS:
                    isReady = AdnetUnityAds.isAdVideoReady();
                    break;
            }

            LOG(TAG, "isReady > "+network.toString()+" > "+(isReady?"YES" : "NO"));
            // Stops at the first ready network. The loop only continues while isReady is false, so
            // an unmatched entry leaves it false, and the result is false unless some network
            // reported ready.
            if (isReady)
                break;
        }
        return isReady;
    }


    //========================================================
    static public void showAdAndExit() {
        boolean isAdShowed = false;
        LOG(TAG, "showAd");

        for (AdNetwork network : networksIdsQueue) {
            LOG(TAG, "showAd > Try "+network.toString());

            switch (network) {
                case APPLOVIN:
                    isAdShowed = AdnetApplovin.showInterAppExitAndExit();
                    break;

                case CHARTBOOST:
                    isAdShowed = AdnetChartboost.showInterAppExitAndExit();
                    break;

                case UNITY_ADS:
                    isAdShowed = AdnetUnityAds.playAdVideoAndExit();
                    break;
            }

            // Returning here leaves the exit to the network's close callback. Falling out of the
            // loop means every network declined.
            if (isAdShowed) {
                return;
            }
        }

        LOG(TAG, "showAd > No ads. Just exit...");
        doAppExit();
    }


    /*\---------------------------------------------------------------
    | Do app exit (without ads!)
    \--------------------------------------------------------------*/
    protected static void doAppExit() {
        doAppExit(250);
    }

    /**
     * Kills the process after delay milliseconds. The Handler is built inside runOnUiThread so it
     * is bound to the main thread's looper. Without an activity there is nothing to post to, so
     * System.exit(0) is called first. Any exception from posting is swallowed.
     */
    protected static void doAppExit(final int delay) {
        if (AppSerenity.activity() == null) {
            System.exit(0);
        }
        try {
            AppSerenity.activity().runOnUiThread(new Runnable() {
                public void run() {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, delay);
                }
            });
        } catch(Exception e){
        }
    }
};
