// Stand-in for the ad library's banner manager. No ad service exists here: each load fails and
// the banner container is emptied and hidden (see AdSlot).
package com.welvora.library.ads.banner_ads;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.welvora.library.ads.AdSlot;

public class BannerManager {
    private final BannerBuilder builder;
    private final AdSlot slot;

    public BannerManager(Activity activity, LifecycleOwner lifecycleOwner, BannerBuilder builder,
                         String adsKey) {
        this.builder = builder;
        this.slot = new AdSlot("BannerManager", lifecycleOwner, builder.getFrameLayout(), adsKey);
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
