// Stand-in for play-services-ads (not served): the app-open ad type. No instance is ever made
// here, since no ad is ever loaded.
package com.google.android.gms.ads.appopen;

/**
 * Has no load, show or callback setters, unlike the library's AppOpenAd.
 */
public abstract class AppOpenAd {
}
