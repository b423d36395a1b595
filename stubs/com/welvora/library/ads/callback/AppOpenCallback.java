// Stand-in for the ad library's app-open ad callback base class. The stand-in never shows an
// ad; flows go on through onNextAction.
package com.welvora.library.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class AppOpenCallback {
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
