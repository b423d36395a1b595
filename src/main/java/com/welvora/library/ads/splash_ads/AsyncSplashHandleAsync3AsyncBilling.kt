/*
 * Suspending callable wrapper that runs the splash's billing initialisation when invoked.
 */
package com.welvora.library.ads.splash_ads

internal class AsyncSplashHandleAsync3AsyncBilling(private val splash: AsyncSplash) {
    suspend operator fun invoke() {
        splash.initBilling()
    }
}
