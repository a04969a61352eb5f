/*
 * Hands the app's and activity's lifecycle to the ad classes. App creation goes only to the
 * interstitial; activity creation starts the three networks, refills each format's network queue
 * from Config and then notifies the formats, so launch flags and queues are set before any
 * notification.
 */
package com.jalvenex.AppSerenity;

import android.app.Activity;
import android.content.Context;

import com.jalvenex.JalvenexLibs;

import java.util.Arrays;
import java.util.Vector;

/**
 * Joins the app's lifecycle, handed on by JalvenexLibs, to the ad networks and the three formats.
 */
public class AppSerenity extends Core {
    //!vars
    protected static String TAG = "AppSerenity";


    //!getters
    static public Activity activity() { return JalvenexLibs.activity(); }


    //!methods
    //========================================================
    static public void onAppCreate(Context ctx) {
        LOG(TAG, "onAppCreate");
        AdInterstitial.onAppCreate();
    }


    //========================================================
    static public void onCreate() {
        LOG(TAG, "onCreate");
        // Networks start before queues and notifications, so their launch flags are set by then.
        AdnetApplovin.onCreate();
        AdnetChartboost.onCreate();
        AdnetUnityAds.onCreate();

        setQueue(AdInterstitial.networksIdsQueue, Config.Interstitial_networksQueue);
        setQueue(AdInterAppExit.networksIdsQueue, Config.InterAppExit_networksQueue);
        setQueue(AdRewardedVideo.networksIdsQueue, Config.RewardedVideo_networksQueue);

        AdInterstitial.doNotificationsOnSyncComplete();
        AdInterAppExit.doNotificationsOnSyncComplete();
        AdRewardedVideo.doNotificationsOnSyncComplete();
    }

    protected static void setQueue(Vector<AdNetwork> queue, AdNetwork[] order) {
        // Replaced, not appended to, so a second onCreate adds no duplicates.
        queue.clear();
        // Keeps the array order, e.g. APPLOVIN, CHARTBOOST, UNITY_ADS.
        queue.addAll(Arrays.asList(order));
    }


    //========================================================
    static public void onStart()   { AdnetChartboost.onStart(); }
    static public void onResume()  { AdnetChartboost.onResume(); }
    static public void onPause()   { AdnetChartboost.onPause(); }
    static public void onStop()    { AdnetChartboost.onStop(); }
    static public void onDestroy() { AdnetChartboost.onDestroy(); }


    //========================================================
    static public boolean onBackPressed() {
        // The back press result comes from Chartboost alone.
        return AdnetChartboost.onBackPressed();
    }
};
