// Stand-in for the ad library's collapsible banner manager. No ad service exists here: each
// load fails and the container is emptied and hidden (see AdSlot).
package com.welvora.library.ads.collapse_banner_ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.welvora.library.ads.AdSlot;

public class CollapseBannerManager {
    private final CollapseBannerBuilder builder;
    private final AdSlot slot;
    private long intervalReloadBanner;

    public CollapseBannerManager(Activity activity, FrameLayout frameLayout,
                                 LifecycleOwner lifecycleOwner, CollapseBannerBuilder builder,
                                 String adsKey) {
        this.builder = builder;
        this.slot = new AdSlot("CollapseBannerManager", lifecycleOwner, frameLayout, adsKey);
    }

    public void setAlwaysReloadOnResume(boolean alwaysReloadOnResume) {
        slot.setAlwaysReloadOnResume(alwaysReloadOnResume);
    }

    /** Time between two reloads, in ms; with no ad ever shown there is nothing to reload. */
    public void setIntervalReloadBanner(long intervalReloadBanner) {
        this.intervalReloadBanner = intervalReloadBanner;
    }

    public void reloadAdNow() {
        slot.request();
    }
}
