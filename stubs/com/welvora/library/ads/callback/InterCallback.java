// Stand-in for the ad library's interstitial callback base class. The stand-in never shows an
// ad: a load ends in onAdFailedToLoad, and every show goes on through onNextAction.
package com.welvora.library.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterCallback {
    public void onAdLoadSuccess(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onNextAction() {
    }
}
