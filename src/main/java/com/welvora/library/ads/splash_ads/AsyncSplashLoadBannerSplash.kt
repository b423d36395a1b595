/*
 * Binds one AsyncSplash and a lifecycle owner so the splash banner load can be fired as a plain,
 * non-suspending call. Each invocation reads the activity, banner frame, id list and key from the
 * splash anew.
 */
package com.welvora.library.ads.splash_ads

import androidx.lifecycle.LifecycleOwner

internal class AsyncSplashLoadBannerSplash(
    private val splash: AsyncSplash,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * Loads the splash banner into frAdsBannerSplash from listIdBannerSplash and adsKey.
     */
    operator fun invoke() {
        splash.loadBannerSplash(
            splash.activity,
            lifecycleOwner,
            splash.frAdsBannerSplash,
            splash.listIdBannerSplash,
            splash.adsKey
        )
    }
}
