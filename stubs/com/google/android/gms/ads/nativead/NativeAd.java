// Stand-in for play-services-ads (not served): the native ad type. No instance is ever made
// here, since no ad is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /**
     * Only destroy here; the library's NativeAd also declares getHeadline, getBody, getIcon and
     * more.
     */
    public abstract void destroy();
}
