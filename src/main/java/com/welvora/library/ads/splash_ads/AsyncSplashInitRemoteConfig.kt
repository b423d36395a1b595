/*
 * Turns the remote config step of one AsyncSplash into a callable suspending object that is bound
 * to that splash.
 */
package com.welvora.library.ads.splash_ads

internal class AsyncSplashInitRemoteConfig(private val splash: AsyncSplash) {
    /**
     * Suspends until splash.initRemoteConfig finishes for splash.activity.
     */
    suspend operator fun invoke() {
        splash.initRemoteConfig(splash.activity)
    }
}
