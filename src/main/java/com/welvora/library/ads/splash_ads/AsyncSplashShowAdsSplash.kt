/*
 * Reads the splash ad settings from remote config, builds a fresh AdsSplash from them and then
 * starts the splash ad with the splash's app-open and interstitial callbacks. The open and inter
 * values are looked up under keys that the splash supplies. The rate is looked up under a key that
 * RemoteConfigHelper defines.
 */
package com.welvora.library.ads.splash_ads

import com.welvora.library.Utils.RemoteConfigHelper

internal class AsyncSplashShowAdsSplash(private val splash: AsyncSplash) {
    operator fun invoke() {
        var rateAoaInterSplash = RemoteConfigHelper.getInstance()
            .get_config_string(splash.activity, RemoteConfigHelper.rate_aoa_inter_splash)
        // An empty remote config value falls back to "0_100" before it reaches AdsSplash.init.
        if (rateAoaInterSplash.isEmpty()) {
            rateAoaInterSplash = "0_100"
        }
        // openSplash and interSplash come from get_config, not get_config_string, and are passed
        // to AdsSplash.init unchanged; only the rate string gets a fallback.
        val openSplash =
            RemoteConfigHelper.getInstance().get_config(splash.activity, splash.keyAdsOpenSplash)
        val interSplash =
            RemoteConfigHelper.getInstance().get_config(splash.activity, splash.keyAdsInterSplash)
        // adsSplash is replaced here and gets its keys and loop flag before showAdsSplash is
        // called.
        splash.adsSplash = AdsSplash.init(openSplash, interSplash, rateAoaInterSplash)
        splash.adsSplash?.setKeyAdsInterSplash(splash.keyAdsInterSplash)
        splash.adsSplash?.setKeyAdsOpenSplash(splash.keyAdsOpenSplash)
        splash.adsSplash?.setLoopAdsSplash(splash.isLoopAdsSplash)
        splash.showAdsSplash(splash.activity, splash.appOpenCallback, splash.interCallback)
    }
}
