package com.jalvenex.example;

import com.jalvenex.AppSerenity.AdRewardedVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Example host: the game's native side of the rewarded video's two callbacks. The game has them in
 * C++; under Robolectric this shadow receives them, and keeps the last outcome.
 */
@Implements(AdRewardedVideo.class)
public class GameNative {
    /** "completed:NETWORK", "failed", or null before any outcome. */
    public static String lastOutcome = null;

    @Implementation
    protected static void didCompleteRewardedVideo(String networkId) {
        lastOutcome = "completed:" + networkId;
        System.out.println("native: didCompleteRewardedVideo(" + networkId + ")");
    }

    @Implementation
    protected static void didFailedRewardedVideo() {
        lastOutcome = "failed";
        System.out.println("native: didFailedRewardedVideo()");
    }
}
