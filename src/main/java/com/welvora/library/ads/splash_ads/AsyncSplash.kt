package com.welvora.library.ads.splash_ads

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ump.AdsConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import java.io.InputStream
import java.net.URL

class AsyncSplash {
    companion object {
        const val TAG = "AsyncSplash"
        private var instance: AsyncSplash? = null

        @JvmStatic
        fun getInstance(): AsyncSplash {
            return instance ?: AsyncSplash().also { instance = it }
        }
    }

    var activity: AppCompatActivity? = null
    var appOpenCallback: AppOpenCallback? = null
    var interCallback: InterCallback? = null
    var idAdsOpenSplash: String = ""
    var idAdsInterSplash: String = ""
    var idAdsNativeLanguage: String = ""
    private var isDebug: Boolean = false
    private var isAsyncSplashAds: Boolean = false
    private var listTurnOffRemoteKeys: List<String> = emptyList()
    var timeStartSplash: Long = 0L
    var initAdsConsentManager: Boolean = false
    val TAG: String = AsyncSplash.TAG
    // The next step of a splash whose screen was not in front when its flow ended; run by
    // checkShowSplashWhenFail once the screen resumes.
    private var pendingNext: (() -> Unit)? = null

    fun init(
        activity: AppCompatActivity,
        appOpenCallback: AppOpenCallback,
        interCallback: InterCallback,
        idAdsOpenSplash: String,
        idAdsInterSplash: String,
        idAdsNativeLanguage: String,
        jsonIdAdsDefault: String
    ) {
        this.activity = activity
        this.appOpenCallback = appOpenCallback
        this.interCallback = interCallback
        this.idAdsOpenSplash = idAdsOpenSplash
        this.idAdsInterSplash = idAdsInterSplash
        this.idAdsNativeLanguage = idAdsNativeLanguage
        // Nothing is fetched from the ad id server: the default list is the one in use.
        AdmobApi.getInstance().setJsonIdAdsDefault(jsonIdAdsDefault)
    }

    // Nothing is fetched from the ad id server (see init): the default list stays in use.
    fun initAdmobApi(activity: AppCompatActivity?) {
    }

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun setAsyncSplashAds() {
        isAsyncSplashAds = true
    }

    // Remote-config keys of the placements the splash turns off when the config can't be read.
    fun setListTurnOffRemoteKeys(listTurnOffRemoteKeys: List<String>) {
        this.listTurnOffRemoteKeys = ArrayList(listTurnOffRemoteKeys)
    }

    fun setInitWelcomeBackBelowResumeAds(welcomeBackActivity: Class<*>) {
        AppOpenManager.getInstance().setInitWelcomeBackBelowResumeAds(welcomeBackActivity)
    }

    // Start of a splash run: its time is kept and what an earlier run left pending is dropped.
    fun setTimeSplashCheck() {
        timeStartSplash = System.currentTimeMillis()
        pendingNext = null
    }

    /**
     * Runs the splash start-up (consent, ad SDK, ad dialog animations), then onDone, then the
     * splash ad step. No splash ad exists here, so that step goes straight on to onNext, at once
     * when the splash is in front, else when it resumes (checkShowSplashWhenFail).
     */
    fun handleAsync(
        activity: AppCompatActivity,
        lifecycleOwner: LifecycleOwner,
        scope: CoroutineScope,
        onNext: () -> Unit,
        onDone: () -> Unit
    ) {
        this.activity = activity
        scope.launch {
            suspendCoroutine { continuation ->
                AdsConsentManager(activity).requestUMP(
                    AsyncSplashInitAdsConsentListener(Ref.BooleanRef(), activity, continuation, this@AsyncSplash)
                )
            }
            AsyncSplashSetDialogAnimations {
                onDone.invoke()
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    onNext.invoke()
                } else {
                    pendingNext = onNext
                }
            }.invoke()
        }
    }

    // Called from the splash's onResume: goes on with a next step left pending.
    fun checkShowSplashWhenFail() {
        val next = pendingNext ?: return
        pendingNext = null
        next.invoke()
    }

    // Downloads up to 1 MB and reports the measured speed on the main thread
    fun measureDownloadSpeed(
        urlCheckInternetSpeed: String,
        onResult: (Double) -> Unit
    ) {
        // A new scope is created on every call and nothing shown cancels it, so the download keeps
        // running even if the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            try {
                val url = URL(urlCheckInternetSpeed)
                val connection = url.openConnection()
                connection.connect()
                inputStream = connection.getInputStream()
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var totalBytes = 0L
                // Timing starts after connect() and getInputStream(), so connection setup is not
                // counted in the speed.
                val startTime = System.currentTimeMillis()
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    totalBytes += bytesRead
                    // The check runs after each read, so the total can pass 1 MB by up to one
                    // buffer (8192 bytes). The speed uses the actual total.
                    if (totalBytes >= 1048576) { // 1 MB
                        break
                    }
                }
                inputStream.close()
                val endTime = System.currentTimeMillis()
                // Calculate download speed in megabits per second (Mbps)
                val downloadTime = (endTime - startTime) / 1000.0
                // For example, 1048576 bytes in 2.0 s gives 1048576 / 2.0 * 8 / 1048576 = 4.0. If
                // no whole millisecond passes, downloadTime is 0.0 and the result is Infinity, or
                // NaN when nothing was read.
                val speed = totalBytes / downloadTime * 8 / 1048576
                withContext(Dispatchers.Main) {
                    onResult(speed)
                }
            } catch (e: Exception) {
                Log.d(TAG, "measureDownloadSpeed: ${e.message}")
                withContext(Dispatchers.Main) {
                    onResult(0.0)
                }
            } finally {
                // A read that throws also closes the stream, which releases the connection.
                runCatching { inputStream?.close() }
            }
        }
    }
}
