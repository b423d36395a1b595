// Stand-in for the ad library's interstitial manager. No ad is loaded or shown: the load fails
// and the flow goes straight on through the callback's onNextAction.
package com.welvora.library.ads.inter_ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.welvora.library.ads.callback.InterCallback;

public class InterManager {
    public static void loadAndShowInterAds(Activity activity, String adsKey, String adsKeyFallback,
                                           InterCallback callback) {
        Log.d("InterManager", "loadAndShowInterAds " + adsKey + ": no ad service");
        if (callback == null) {
            return;
        }
        callback.onAdFailedToLoad(LoadAdError.noFill());
        callback.onNextAction();
    }
}
