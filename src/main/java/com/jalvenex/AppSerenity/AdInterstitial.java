/*
 * Gates interstitial ads by time and shows them across a prioritized list of networks. onAppCreate
 * records the launch time in whole seconds. isReadyByTimeouts compares the current second against
 * that launch time and against the last successful show. isReady and showAd apply that gate before
 * walking networksIdsQueue in order. A successful showAd stamps tsLastAdShowed, which is what
 * spaces later ads apart, and returns a display name for the network that served the ad.
 */
package com.jalvenex.AppSerenity;

import java.util.Vector;

public class AdInterstitial extends Core {
    //!vars
    protected static String TAG = "AdInterstitial";

    /**
     * Seconds that must pass after onAppCreate before the first ad. A value of 0 lets an ad
     * through immediately.
     */
    public static int INTERSTITIAL_SLEEP = 0;
    /**
     * Minimum seconds between successful shows. Example: if the last show was at 1000 and now is
     * 1100, 100 < 120, so the ad is blocked. At 1120, 120 is not below 120 and the gate opens.
     */
    public static int INTERSTITIAL_TIMEOUT = 120;

    protected static int tsLaunched = 0;
    protected static int tsLastAdShowed = 0;

    public static Vector<AdNetwork> networksIdsQueue = new Vector<AdNetwork>();


    //!methods
    //========================================================
    static public void onAppCreate() {
        tsLaunched = getTsNow();
        // Zero makes the gap check pass at once, since now minus 0 is the full epoch-seconds
        // value, far above INTERSTITIAL_TIMEOUT.
        tsLastAdShowed = 0;
    }

    protected static int getTsNow() {
        // Whole seconds since the epoch, cast to int. Both stored timestamps use this same unit.
        return (int)(System.currentTimeMillis() / 1000L);
    }


    //========================================================
    static public void doNotificationsOnSyncComplete() {
        LOG(TAG, "doNotificationsOnSyncComplete");
        for (AdNetwork network : networksIdsQueue) {
            LOG(TAG, "doNotificationsOnSyncComplete: "+network.toString());

            switch (network) {
                case APPLOVIN:
                    AdnetApplovin.interstitialActivateOnSyncComplete();
                    break;
                case CHARTBOOST:
                    AdnetChartboost.interstitialActivateOnSyncComplete();
                    break;
                case UNITY_ADS:
                    AdnetUnityAds.interstitialActivateOnSyncComplete();
                    break;
            }
        }
        LOG(TAG, "doNotificationsOnSyncComplete END.");
    }


    //========================================================
    static protected boolean isReadyByTimeouts() {
        int tsNow = getTsNow();

        //check for first AD timeout
        LOG(TAG, "isReadyByTimeouts:1st: "+tsNow+"-"+tsLaunched+" = "+(tsNow-tsLaunched)+" < "+INTERSTITIAL_SLEEP);
        if (tsNow-tsLaunched < INTERSTITIAL_SLEEP)
            return false;

        //check for next AD timeout
        LOG(TAG, "isReadyByTimeouts:2nd: "+tsNow+"-"+tsLastAdShowed+" = "+(tsNow-tsLastAdShowed)+" < "+INTERSTITIAL_TIMEOUT);
        if (tsNow-tsLastAdShowed < INTERSTITIAL_TIMEOUT)
            return false;

        LOG(TAG, "isReadyByTimeouts:OK");
        return true;
    }


    //========================================================
    static public boolean isReady(boolean verbose) {
        boolean isReady = false;
        LOG(TAG, "isReady");

        // When verbose is true, the timing gate is skipped entirely and only the networks are
        // asked.
        if (!verbose && !isReadyByTimeouts())
            return isReady;

        for (AdNetwork network : networksIdsQueue) {
            switch (network) {
                case APPLOVIN:
                    isReady = AdnetApplovin.isInterstitialReady();
                    break;

                case CHARTBOOST:
                    isReady = AdnetChartboost.isInterstitialReady();
                    break;

                case UNITY_ADS:
                    isReady = AdnetUnityAds.isAdVideoReady();
                    break;
            }

            LOG(TAG, "isReady > "+network.toString()+" > "+(isReady?"YES":"NO"));
            if (isReady)
                break;
        }
        return isReady;
    }


    //========================================================
    static public String showAd(boolean verbose) {
        LOG(TAG, "showAd");
        String adNetworkId = "";
        if (!verbose && !isReadyByTimeouts())
            return adNetworkId;

        for (AdNetwork network : networksIdsQueue) {
            boolean isAdShowed = false;

            switch (network) {
                case APPLOVIN:
                    isAdShowed = AdnetApplovin.showInterstitial();
                    break;

                case CHARTBOOST:
                    isAdShowed = AdnetChartboost.showInterstitial();
                    break;

                case UNITY_ADS:
                    isAdShowed = AdnetUnityAds.playAdVideo();
                    break;
            }

            if (isAdShowed) {
                LOG(TAG, "showAd > " + network.toString() + " > SUCCESS");

                switch (network) {
                    case APPLOVIN: adNetworkId = "AppLovin"; break;
                    case CHARTBOOST: adNetworkId = "Chartboost"; break;
                    case UNITY_ADS: adNetworkId = "UnityAds"; break;
                }

                // Only a successful show restarts the gap, so failed attempts don't delay the next
                // try. The stamp is also taken when verbose bypassed the gate.
                tsLastAdShowed = getTsNow();
                break;
            }
            else
            {
                LOG(TAG, "showAd > "+network.toString()+" > FAILED");
            }
        }
        // This is an empty string when the gate blocked the call or when no network showed an ad.
        return adNetworkId;
    }
};
