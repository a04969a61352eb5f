// Stand-in for the Chartboost SDK (an ad service that can't be had here): only what the project calls.
package com.chartboost.sdk;

/** Hears how Chartboost's ads end; each callback does nothing unless overridden. */
public abstract class ChartboostDelegate {
    public void didDismissInterstitial(String location) { }

    public void didCompleteRewardedVideo(String location, int reward) { }

    public void didDismissRewardedVideo(String location) { }
}
