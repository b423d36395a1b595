// Stand-in for the ad library's native ad manager. No ad service exists here: each load fails
// and the container is emptied and hidden (see AdSlot).
package com.welvora.library.ads.native_ads;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.welvora.library.ads.AdSlot;

public class NativeManager {
    private final NativeBuilder builder;
    private final AdSlot slot;
    private int timeOutCallAds;
    private long intervalReloadNative;

    public NativeManager(Activity activity, LifecycleOwner lifecycleOwner, NativeBuilder builder,
                         String adsKey, String adsKeySecondary) {
        this.builder = builder;
        this.slot = new AdSlot("NativeManager", lifecycleOwner, builder.getFrameLayout(), adsKey);
    }

    public NativeManager(Activity activity, LifecycleOwner lifecycleOwner, NativeBuilder builder) {
        this(activity, lifecycleOwner, builder, null, null);
    }

    public void setTimeOutCallAds(int timeOutCallAds) {
        this.timeOutCallAds = timeOutCallAds;
    }

    public void setIntervalReloadNative(long intervalReloadNative) {
        this.intervalReloadNative = intervalReloadNative;
    }

    public void setIntervalReloadNative(int intervalReloadNative) {
        this.intervalReloadNative = intervalReloadNative;
    }

    public void setAlwaysReloadOnResume(boolean alwaysReloadOnResume) {
        slot.setAlwaysReloadOnResume(alwaysReloadOnResume);
    }

    public void reloadAdNow() {
        slot.request();
    }

    public int getRequestCount() {
        return slot.getRequestCount();
    }
}
