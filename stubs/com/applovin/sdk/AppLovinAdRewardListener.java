// Stand-in for the AppLovin SDK (an ad service that can't be had here): only what the project calls.
package com.applovin.sdk;

import java.util.Map;

/** Hears how the reward of a rewarded video ended; this stand-in verifies it when the video ends. */
public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map response);
    void userOverQuota(AppLovinAd ad, Map response);
    void userRewardRejected(AppLovinAd ad, Map response);
    void validationRequestFailed(AppLovinAd ad, int errorCode);
    void userDeclinedToViewAd(AppLovinAd ad);
}
