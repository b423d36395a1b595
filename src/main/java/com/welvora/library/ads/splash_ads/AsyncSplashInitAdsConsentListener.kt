/*
 * Receives the consent check result and resumes one suspended coroutine at most once, guarded by a
 * shared boolean reference. When ads may load, it starts Admob and turns off app-resume handling
 * for the activity's class before resuming; a null activity skips that step.
 */
package com.welvora.library.ads.splash_ads

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ump.AdsConsentManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class AsyncSplashInitAdsConsentListener(
    private val isResumed: Ref.BooleanRef,
    private val activity: AppCompatActivity?,
    private val continuation: Continuation<Unit>,
    private val splash: AsyncSplash
) : AdsConsentManager.UMPResultListener {
    override fun onCheckUMPSuccess(canLoadAds: Boolean) {
        // The continuation may only be resumed once
        if (!isResumed.element) {
            // The flag is set before any other work, so any later callback is ignored even if the
            // calls below fail.
            isResumed.element = true

            if (canLoadAds) {
                Admob.getInstance().initAdmob(activity) {}
                activity?.let { AppOpenManager.getInstance().disableAppResumeWithActivity(it.javaClass) }
            }
            continuation.resume(Unit)
            splash.initAdsConsentManager = true
            Log.d(splash.TAG, "initAdsConsentManager.")
        }
    }
}
