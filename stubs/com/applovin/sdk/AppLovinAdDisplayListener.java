// Stand-in for the AppLovin SDK (an ad service that can't be had here): only what the project calls.
package com.applovin.sdk;

/** Hears when an ad comes on screen and when it is hidden. */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
    void adHidden(AppLovinAd ad);
}
