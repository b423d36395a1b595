/*
 * Turns the tech manager setup step of one AsyncSplash into a callable suspending object that is
 * bound to that splash.
 */
package com.welvora.library.ads.splash_ads

internal class AsyncSplashInitTechManager(private val splash: AsyncSplash) {
    /**
     * Suspends until splash.initTechManager finishes for splash.activity.
     */
    suspend operator fun invoke() {
        splash.initTechManager(splash.activity)
    }
}
