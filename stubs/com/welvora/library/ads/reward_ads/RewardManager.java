// Stand-in for the ad library's rewarded ad manager. No ad is loaded or shown and no reward is
// ever granted: a show goes straight on through the callback's onNextAction. Only a test may
// set grantNextReward, which makes the next show grant its reward once.
package com.welvora.library.ads.reward_ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.welvora.library.ads.callback.RewardedCallback;

public class RewardManager {
    private static final String TAG = "RewardManager";

    /** For tests only: the next showRewardAds grants its reward, then this resets to false. */
    public static volatile boolean grantNextReward = false;

    public static void loadRewardAds(Activity activity, String adsKey, String adsKeyFallback) {
        Log.d(TAG, "loadRewardAds " + adsKey + ": no ad service");
    }

    public static void showRewardAds(Activity activity, String adsKey, String adsKeyFallback,
                                     RewardedCallback callback, boolean showLoading) {
        Log.d(TAG, "showRewardAds " + adsKey + ": no ad service");
        boolean grant = grantNextReward;
        grantNextReward = false;
        if (callback == null) {
            return;
        }
        if (grant) {
            callback.onUserEarnedReward();
        } else {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
        callback.onNextAction();
    }
}
