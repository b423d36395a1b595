// Stand-in for the ad library's banner load callback base class (the listener handed to
// Admob.loadBannerAds). With no ad service, every load ends in onAdFailedToLoad.
package com.welvora.library.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class BannerLoadListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
