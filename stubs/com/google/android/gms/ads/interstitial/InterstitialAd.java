// Stand-in for play-services-ads (not served): the interstitial ad type. No instance is ever
// made here, since no ad is ever loaded.
package com.google.android.gms.ads.interstitial;

/**
 * Has no load, show or callback setters, unlike the library's InterstitialAd.
 */
public abstract class InterstitialAd {
}
