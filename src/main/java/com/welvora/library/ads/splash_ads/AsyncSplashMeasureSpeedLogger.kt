/*
 * Callable that logs a measured download speed under the splash tag, then passes that value on.
 */
package com.welvora.library.ads.splash_ads

import android.util.Log

internal class AsyncSplashMeasureSpeedLogger(
    private val splash: AsyncSplash,
    private val speedMbps: Double,
    private val onResult: (Double) -> Unit
) {
    operator fun invoke() {
        Log.d(splash.TAG, "measureDownloadSpeed: $speedMbps")
        onResult.invoke(speedMbps)
    }
}
