/*
 * Turns the AdMob setup step of one AsyncSplash into a callable suspending object that is bound to
 * that splash.
 */
package com.welvora.library.ads.splash_ads

internal class AsyncSplashInitAdmobApi(private val splash: AsyncSplash) {
    /**
     * Suspends until splash.initAdmobApi finishes for splash.activity.
     */
    suspend operator fun invoke() {
        splash.initAdmobApi(splash.activity)
    }
}
