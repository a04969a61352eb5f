// Stand-in for the AppLovin SDK (an ad service that can't be had here): only what the project calls.
package com.applovin.sdk;

import android.content.Context;

/**
 * One SDK per app. Starting it, afresh each time, loads an interstitial.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance = null;

    private final Context appContext;
    /** Read and taken by the interstitial dialog; loaded again when a shown one is hidden. */
    public boolean isInterstitialLoaded = false;

    private AppLovinSdk(Context appContext) {
        this.appContext = appContext;
    }

    public static AppLovinSdk getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext)
            instance = new AppLovinSdk(appContext);
        return instance;
    }

    public static void initializeSdk(Context context) {
        instance = new AppLovinSdk(context.getApplicationContext());
        instance.isInterstitialLoaded = true;
    }
}
