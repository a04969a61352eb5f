// Stand-in for the AppLovin SDK (an ad service that can't be had here): only what the project calls.
package com.applovin.sdk;

/** An ad that was shown. */
public interface AppLovinAd { }
