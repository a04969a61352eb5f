package com.jalvenex.AppSerenity;

/**
 * The app's ad settings: which networks start, their ids, and each format's queue order
 * (priority order). The ids are placeholders for the app to set.
 */
public class Config {
    //!vars
    public static boolean Applovin_isEnabled = true;
    public static boolean Chartboost_isEnabled = true;
    public static boolean UnityAds_isEnabled = true;

    public static String Chartboost_appId = "CHARTBOOST_APP_ID";
    public static String Chartboost_appSignature = "CHARTBOOST_APP_SIGNATURE";
    public static String UnityAds_gameId = "UNITY_ADS_GAME_ID";

    public static AdNetwork[] Interstitial_networksQueue = {
            AdNetwork.APPLOVIN, AdNetwork.CHARTBOOST, AdNetwork.UNITY_ADS };
    public static AdNetwork[] InterAppExit_networksQueue = {
            AdNetwork.APPLOVIN, AdNetwork.CHARTBOOST, AdNetwork.UNITY_ADS };
    public static AdNetwork[] RewardedVideo_networksQueue = {
            AdNetwork.APPLOVIN, AdNetwork.CHARTBOOST, AdNetwork.UNITY_ADS };
};
