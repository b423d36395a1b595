/*
 * Callable that reports a speed of zero to the given callback.
 */
package com.welvora.library.ads.splash_ads

internal class AsyncSplashMeasureSpeedZero(private val onResult: (Double) -> Unit) {
    operator fun invoke() {
        onResult.invoke(0.0)
    }
}
