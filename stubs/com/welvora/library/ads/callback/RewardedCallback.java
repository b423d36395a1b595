// Stand-in for the ad library's rewarded-ad callback base class. The stand-in never grants a
// reward on its own (see RewardManager.grantNextReward for tests); flows go on through
// onNextAction.
package com.welvora.library.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class RewardedCallback {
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

    public void onUserEarnedReward() {
    }

    public void onNextAction() {
    }
}
