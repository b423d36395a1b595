// Stand-in for the ad library's native-ad callback base class. With no ad service, loads end in
// onAdFailedToLoad; onNativeAdLoaded is never called by the stand-in.
package com.welvora.library.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
