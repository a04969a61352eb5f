// Stand-in for the AppLovin SDK (an ad service that can't be had here): only what the project calls.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

/**
 * Shows the SDK's loaded interstitial. A shown ad stays on screen for {@link #SHOW_MILLIS}, on the
 * main looper, then ends, unless the user closes it before.
 */
public class AppLovinInterstitialAdDialog {
    public static final long SHOW_MILLIS = 1000;

    /** Ends the ad on screen early, as the user's close button does; null when none shows. */
    private static Runnable closeShownAd = null;

    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener displayListener = null;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.isInterstitialLoaded;
    }

    public void show() {
        if (!sdk.isInterstitialLoaded)
            return;
        sdk.isInterstitialLoaded = false;
        showAd(displayListener, null, new Runnable() {
            public void run() { sdk.isInterstitialLoaded = true; }
        });
    }

    /** Displays an ad; it ends after SHOW_MILLIS, or earlier, unrewarded, by userClosesShownAd. */
    static void showAd(final AppLovinAdDisplayListener displayListener, final AppLovinAdRewardListener rewardListener, final Runnable onEnd) {
        final AppLovinAd ad = new AppLovinAd() { };
        if (displayListener != null)
            displayListener.adDisplayed(ad);
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable end = new Runnable() {
            public void run() { endAd(ad, displayListener, rewardListener, onEnd); }
        };
        closeShownAd = new Runnable() {
            public void run() {
                handler.removeCallbacks(end);
                endAd(ad, displayListener, null, onEnd);
            }
        };
        handler.postDelayed(end, SHOW_MILLIS);
    }

    /** Ends the ad on screen: runs onEnd, verifies the reward when given its listener, hides it. */
    private static void endAd(AppLovinAd ad, AppLovinAdDisplayListener displayListener, AppLovinAdRewardListener rewardListener, Runnable onEnd) {
        closeShownAd = null;
        if (onEnd != null)
            onEnd.run();
        if (rewardListener != null)
            rewardListener.userRewardVerified(ad, Collections.emptyMap());
        if (displayListener != null)
            displayListener.adHidden(ad);
    }

    /** The user closes the ad on screen before it ends: it is hidden and no reward is verified. */
    public static void userClosesShownAd() {
        if (closeShownAd != null)
            closeShownAd.run();
    }
}
