// Stand-in for the Unity Ads SDK (an ad service that can't be had here): only what the project calls.
package com.unity3d.ads;

/** Hears when a shown placement finishes, and how. */
public interface IUnityAdsListener {
    void onUnityAdsFinish(String placementId, UnityAds.FinishState state);
}
