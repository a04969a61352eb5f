// Stand-in for the Chartboost SDK (an ad service that can't be had here): only what the project calls.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Ads cached per location and shown inside the app's activity. A shown ad stays on screen for
 * {@link #SHOW_MILLIS}, on the main looper, then ends (a rewarded video as completed), unless the
 * back press closes it first.
 */
public class Chartboost {
    public static final long SHOW_MILLIS = 1000;

    private static final Set<String> cachedInterstitials = new HashSet<String>();
    private static final Set<String> cachedRewardedVideos = new HashSet<String>();
    private static ChartboostDelegate delegate = null;
    /** The location of the ad on screen, or null; and whether it is a rewarded video. */
    private static String shownLocation = null;
    private static boolean isShownRewarded = false;
    /** Counts shows and closes, so that a show's end that is due after it was closed is dropped. */
    private static int showNumber = 0;

    //========================================================
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        showNumber++;
        cachedInterstitials.clear();
        cachedRewardedVideos.clear();
        shownLocation = null;
        delegate = null;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    // The activity's lifecycle: this stand-in needs none of it.
    public static void onCreate(Activity activity) { }
    public static void onStart(Activity activity) { }
    public static void onResume(Activity activity) { }
    public static void onPause(Activity activity) { }
    public static void onStop(Activity activity) { }
    public static void onDestroy(Activity activity) { }

    /** Closes the ad on screen, unrewarded, and answers true; with none, answers false. */
    public static boolean onBackPressed() {
        if (shownLocation == null)
            return false;
        dismissShownAd(false);
        return true;
    }

    //========================================================
    public static void cacheInterstitial(String location) { cachedInterstitials.add(location); }
    public static boolean hasInterstitial(String location) { return cachedInterstitials.contains(location); }
    public static void showInterstitial(String location) { show(cachedInterstitials, location, false); }

    public static void cacheRewardedVideo(String location) { cachedRewardedVideos.add(location); }
    public static boolean hasRewardedVideo(String location) { return cachedRewardedVideos.contains(location); }
    public static void showRewardedVideo(String location) { show(cachedRewardedVideos, location, true); }

    //========================================================
    private static void show(Set<String> cached, String location, boolean isRewarded) {
        if (shownLocation != null || !cached.remove(location))
            return;
        shownLocation = location;
        isShownRewarded = isRewarded;
        final int thisShow = ++showNumber;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (thisShow == showNumber)
                    dismissShownAd(true);
            }
        }, SHOW_MILLIS);
    }

    private static void dismissShownAd(boolean isWatchedToEnd) {
        String location = shownLocation;
        shownLocation = null;
        showNumber++;
        if (delegate == null)
            return;
        if (!isShownRewarded)
            delegate.didDismissInterstitial(location);
        else {
            if (isWatchedToEnd)
                delegate.didCompleteRewardedVideo(location, 1);
            delegate.didDismissRewardedVideo(location);
        }
    }
}
