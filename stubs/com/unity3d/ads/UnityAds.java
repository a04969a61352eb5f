// Stand-in for the Unity Ads SDK (an ad service that can't be had here): only what the project calls.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Knows the placements "video" and "rewardedVideo", both ready once initialized. A shown placement
 * is not ready while it plays; after {@link #SHOW_MILLIS}, on the main looper, it finishes as
 * completed and is ready again.
 */
public class UnityAds {
    public static final long SHOW_MILLIS = 1000;

    public enum FinishState { COMPLETED }

    private static final Set<String> readyPlacements = new HashSet<String>();
    private static IUnityAdsListener listener = null;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        readyPlacements.clear();
        readyPlacements.add("video");
        readyPlacements.add("rewardedVideo");
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!readyPlacements.remove(placementId))
            return;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                readyPlacements.add(placementId);
            }
        }, SHOW_MILLIS);
    }
}
