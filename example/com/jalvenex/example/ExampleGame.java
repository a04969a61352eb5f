package com.jalvenex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.jalvenex.AppSerenity.AdInterAppExit;
import com.jalvenex.AppSerenity.AdInterstitial;
import com.jalvenex.AppSerenity.AdRewardedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/**
 * Example run: Robolectric starts the example app; the game then shows an interstitial, plays a
 * rewarded video and leaves through the exit ad. Run: see README.md
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() {
        Robolectric.buildActivity(ExampleActivity.class).setup();

        System.out.println("game: interstitial shown by \"" + AdInterstitial.showAd(false) + "\"");
        waitSeconds(2);

        System.out.println("game: rewarded video ready: " + AdRewardedVideo.doAction("is-ready"));
        AdRewardedVideo.doAction("play");
        waitSeconds(2);

        AdInterAppExit.showAdAndExit();
        waitSeconds(2);
        System.out.println("game: process ended: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
