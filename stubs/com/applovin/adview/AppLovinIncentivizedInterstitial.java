// Stand-in for the AppLovin SDK (an ad service that can't be had here): only what the project calls.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;

/** A rewarded video: loaded by preload, taken by show; its reward is verified when it ends. */
public class AppLovinIncentivizedInterstitial {
    private boolean isLoaded = false;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /** The project passes no load listener, so it takes none. */
    public void preload(Object loadListener) {
        isLoaded = true;
    }

    public boolean isAdReadyToDisplay() {
        return isLoaded;
    }

    /** The project passes no playback listener, so it takes none. */
    public void show(Context context, AppLovinAdRewardListener rewardListener, Object playbackListener, AppLovinAdDisplayListener displayListener) {
        if (!isLoaded)
            return;
        isLoaded = false;
        AppLovinInterstitialAdDialog.showAd(displayListener, rewardListener, null);
    }
}
