/*
 * Turns the ads consent step of one AsyncSplash into a callable suspending object that is bound to
 * that splash.
 */
package com.welvora.library.ads.splash_ads

internal class AsyncSplashInitAdsConsentManager(private val splash: AsyncSplash) {
    /**
     * Suspends until splash.initAdsConsentManager finishes for splash.activity.
     */
    suspend operator fun invoke() {
        splash.initAdsConsentManager(splash.activity)
    }
}
