// Stand-in for the ad library's com.welvora.library.ads.admob.Admob. There is no ad service
// here: no ad is ever loaded or shown. A load answers through the callback's failure method
// (posted to the main thread, as a real load answers later); a show goes straight on to what
// the caller does next. checkCondition answers the placement's RemoteConfigHelper flag
// (false unless something set it).
package com.welvora.library.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvora.library.Utils.RemoteConfigHelper;
import com.welvora.library.ads.admob.admob_interface.IOnAdsImpression;
import com.welvora.library.ads.callback.BannerLoadListener;
import com.welvora.library.ads.callback.InterCallback;
import com.welvora.library.ads.callback.NativeCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Admob {
    private static final String TAG = "Admob";
    private static Admob instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long timeInterval;
    private boolean timeIntervalFromStart;
    private boolean openActivityAfterShowInterAds = true;
    private InterstitialAd interstitialAdSplash;
    private final List<Integer> customAnimationDialog = new ArrayList<>();
    private boolean initialized;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /** Whether the placement named key is switched on in the remote config. */
    public boolean checkCondition(Context context, String key) {
        return RemoteConfigHelper.getInstance().get_config(context, key);
    }

    /** Marks the library ready and goes on; there is no SDK to start. */
    public void initAdmob(Activity activity, Function0<Unit> onInitDone) {
        initialized = true;
        if (onInitDone != null) {
            onInitDone.invoke();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void loadNativeAds(Activity activity, List<String> listId, final NativeCallback callback,
                              String adsKey) {
        Log.d(TAG, "loadNativeAds " + adsKey + ": no ad service");
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void loadBannerAds(Activity activity, List<String> listId, final FrameLayout frameLayout,
                              final BannerLoadListener listener, IOnAdsImpression onAdsImpression,
                              String adsKey) {
        Log.d(TAG, "loadBannerAds " + adsKey + ": no ad service");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                    frameLayout.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    /** Binds the ad to its view. The stand-in never has an ad, so there is nothing to bind. */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd != null && adView != null) {
            adView.setNativeAd(nativeAd);
        }
    }

    /** Shows no interstitial and goes on at once with onNext (when given). */
    public void showInter(Activity activity, Function0<Unit> onNext) {
        Log.d(TAG, "showInter: no ad service");
        if (onNext != null) {
            onNext.invoke();
        }
        openActivityAfterShowInterAds = true;
    }

    /** Loads no interstitial: the callback's onAdFailedToLoad answers. */
    public void loadInterAdsFloor(Context context, List<String> listId, final InterCallback callback) {
        Log.d(TAG, "loadInterAdsFloor: no ad service");
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Shows no interstitial and goes on at once through the callback's onNextAction. */
    public void showInterAds(Activity activity, InterstitialAd interstitialAd, InterCallback callback) {
        Log.d(TAG, "showInterAds: no ad service");
        if (callback != null) {
            callback.onNextAction();
        }
        openActivityAfterShowInterAds = true;
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        this.openActivityAfterShowInterAds = openActivityAfterShowInterAds;
    }

    /** The minimum time between two interstitials (the frequency cap), in ms. */
    public void setTimeInterval(long timeInterval, boolean fromStart) {
        this.timeInterval = timeInterval;
        this.timeIntervalFromStart = fromStart;
    }

    public void setInterstitialAdSplash(InterstitialAd interstitialAd) {
        this.interstitialAdSplash = interstitialAd;
    }

    public void setCustomAnimationDialog(List<Integer> animations) {
        customAnimationDialog.clear();
        if (animations != null) {
            customAnimationDialog.addAll(animations);
        }
    }
}
