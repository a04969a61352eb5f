/*
 * Drives the library through ExampleActivity under Robolectric. start builds the activity through
 * its setup lifecycle, idle advances the main looper's clock so delayed ad endings and exits run,
 * and assertKilledAfter checks the process ends at an exact delay. Static state is reset before
 * each test, and each network is tested by disabling the ones ahead of it in the queue order.
 */
package com.jalvenex.AppSerenity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.jalvenex.JalvenexLibs;
import com.jalvenex.example.ExampleActivity;
import com.jalvenex.example.GameNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Arrays;

/**
 * The library driven as the example app drives it: Robolectric creates ExampleApp, each test starts
 * ExampleActivity. Every stand-in ends a shown ad after 1000 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class JalvenexLibsTest {
    /**
     * Equals AppLovinInterstitialAdDialog.SHOW_MILLIS; waits are built from it.
     */
    private static final long SHOW_MILLIS = 1000;

    @Before
    public void resetStaticState() {
        // Robolectric keeps static state from test to test; a real process starts with none.
        Config.Applovin_isEnabled = Config.Chartboost_isEnabled = Config.UnityAds_isEnabled = true;
        // Cleared so the next start sets each flag from the current Config.
        AdnetApplovin._isLaunched = AdnetChartboost._isLaunched = AdnetUnityAds._isLaunched = false;
        AdnetApplovin._myIncent = null;
        // Zero so the first showAd is not held back; one test raises it.
        AdInterstitial.INTERSTITIAL_SLEEP = 0;
        GameNative.lastOutcome = null;
    }

    private static ActivityController<ExampleActivity> start() {
        // setup runs create, start and resume, so each lifecycle call reaches the library.
        return Robolectric.buildActivity(ExampleActivity.class).setup();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Example: assertKilledAfter(1250) idles 1249 ms and expects a live process, then 1 ms more
     * and expects it ended.
     */
    private static void assertKilledAfter(long millis) {
        idle(millis - 1);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(1);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    //========================================================
    @Test
    public void startKeepsActivityFillsQueuesAndPreloadsRewardedVideo() {
        ExampleActivity activity = start().get();
        // A second onCreate on the same activity still leaves three entries per queue, since
        // setQueue replaces them.
        JalvenexLibs.onCreate(activity);

        assertSame(activity, JalvenexLibs.activity());
        assertEquals(Arrays.asList(AdNetwork.APPLOVIN, AdNetwork.CHARTBOOST, AdNetwork.UNITY_ADS), AdInterstitial.networksIdsQueue);
        assertEquals(3, AdInterAppExit.networksIdsQueue.size());
        assertEquals(3, AdRewardedVideo.networksIdsQueue.size());
        assertTrue(AdnetApplovin.isRewardedVideoReady());
    }

    @Test
    public void logLinesCarryTheLibraryPrefix() {
        start();
        assertEquals("AppApplication.onCreate", ShadowLog.getLogsForTag("DUKLIB:Core").get(0).msg);
    }

    @Test
    public void destroyClearsOnlyTheKeptActivity() {
        ActivityController<ExampleActivity> first = start();
        ActivityController<ExampleActivity> second = start();

        // Destroying the older activity keeps the newer one.
        first.pause().stop().destroy();
        assertSame(second.get(), JalvenexLibs.activity());
        second.pause().stop().destroy();
        assertNull(JalvenexLibs.activity());
    }

    //========================================================
    @Test
    public void interstitialFromAppLovinKeepsItsTimeouts() {
        start();
        assertTrue(AdInterstitial.isReady(false));
        assertEquals("AppLovin", AdInterstitial.showAd(false));
        // An ad that ends after 1000 ms plus 250 ms of waiting leaves the process running; plain
        // interstitials never exit.
        idle(SHOW_MILLIS + 250);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        assertFalse(AdInterstitial.isReady(false));
        // After one shown ad showAd(false) gives "" while showAd(true) still gets AppLovin, whose
        // dialog reloaded its interstitial when the ad ended.
        assertEquals("", AdInterstitial.showAd(false));
        assertEquals("AppLovin", AdInterstitial.showAd(true));

        AdInterstitial.INTERSTITIAL_SLEEP = 60;
        JalvenexLibs.onAppCreate(JalvenexLibs.appContext());
        // With INTERSTITIAL_SLEEP at 60 and onAppCreate run again, showAd(false) still gives "".
        assertEquals("", AdInterstitial.showAd(false));
    }

    @Test
    public void exitAdFromAppLovinEndsProcess250msAfterItIsHidden() {
        start();
        assertTrue(AdInterAppExit.isReady());
        AdInterAppExit.showAdAndExit();
        // 1000 ms on screen, then 250 ms to the process end.
        assertKilledAfter(SHOW_MILLIS + 250);
    }

    @Test
    public void exitWithNoNetworkEnabledEndsProcessAt250ms() {
        // With no network on, nothing is ready, yet the exit still happens 250 ms later.
        Config.Applovin_isEnabled = Config.Chartboost_isEnabled = Config.UnityAds_isEnabled = false;
        start();
        assertFalse(AdInterAppExit.isReady());
        AdInterAppExit.showAdAndExit();
        assertKilledAfter(250);
    }

    @Test
    public void rewardedVideoFromAppLovinReachesNativeSide() {
        start();
        assertTrue(AdRewardedVideo.doAction("is-ready"));
        assertTrue(AdRewardedVideo.doAction("play"));
        idle(SHOW_MILLIS);

        assertEquals("completed:AppLovin", GameNative.lastOutcome);
        assertTrue(AdRewardedVideo.doAction("is-ready"));
        // An action name other than is-ready or play returns false.
        assertFalse(AdRewardedVideo.doAction("watch"));

        // Closed before the reward is verified: no reward.
        assertTrue(AdRewardedVideo.doAction("play"));
        // Closed before its 1000 ms, the ad is hidden with no reward verified, so the outcome is
        // failed.
        AppLovinInterstitialAdDialog.userClosesShownAd();
        assertEquals("failed", GameNative.lastOutcome);
        assertTrue(AdRewardedVideo.doAction("is-ready"));
    }

    //========================================================
    @Test
    public void chartboostServesWhenAppLovinIsOffAndTakesTheBackPress() {
        // With AppLovin off, Chartboost is first in every queue.
        Config.Applovin_isEnabled = false;
        start();
        assertFalse(JalvenexLibs.onBackPressed());

        assertEquals("Chartboost", AdInterstitial.showAd(false));
        assertTrue(JalvenexLibs.onBackPressed());
        // The first back press closed the ad; the second finds none and returns false.
        assertFalse(JalvenexLibs.onBackPressed());
        assertEquals("Chartboost", AdInterstitial.showAd(true));
    }

    @Test
    public void chartboostRewardedVideoCompletesOrFailsOnBackPress() {
        Config.Applovin_isEnabled = false;
        start();
        assertTrue(AdRewardedVideo.doAction("play"));
        idle(SHOW_MILLIS);
        assertEquals("completed:Chartboost", GameNative.lastOutcome);

        assertTrue(AdRewardedVideo.doAction("play"));
        // Closing before completion dismisses with the completion flag false, so the outcome is
        // failed.
        assertTrue(JalvenexLibs.onBackPressed());
        assertEquals("failed", GameNative.lastOutcome);
    }

    @Test
    public void chartboostExitAdClosedByBackPressEndsProcess250msLater() {
        Config.Applovin_isEnabled = false;
        start();
        AdInterAppExit.showAdAndExit();
        assertTrue(JalvenexLibs.onBackPressed());
        // The exit location's dismissal calls doAppExit, which ends the process 250 ms later.
        assertKilledAfter(250);
    }

    //========================================================
    @Test
    public void unityAdsServesInterstitialAndRewardedVideo() {
        Config.Applovin_isEnabled = Config.Chartboost_isEnabled = false;
        start();
        assertEquals("UnityAds", AdInterstitial.showAd(false));
        assertTrue(AdRewardedVideo.doAction("play"));
        idle(SHOW_MILLIS + 250);

        // The "video" finish after a plain play does not exit, since the exit flag was false.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("completed:UnityAds", GameNative.lastOutcome);
    }

    @Test
    public void unityAdsExitVideoEndsProcess250msAfterItFinishes() {
        Config.Applovin_isEnabled = Config.Chartboost_isEnabled = false;
        start();
        AdInterAppExit.showAdAndExit();
        // The exit video ends after 1000 ms, then 250 ms to the process end.
        assertKilledAfter(SHOW_MILLIS + 250);
    }
}
