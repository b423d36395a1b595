/*
 * Runs the launch screen: it clears a saved reward list, makes sure a cache folder exists, counts
 * and logs launches, then checks the store for an app update when online, or opens a no-internet
 * screen when offline. Each update outcome that lets the app go on ends in
 * handleAsyncSplashJustOnce. That method sets up the AsyncSplash singleton with the two ad
 * callbacks, a default ad-id JSON and a list of remote keys, then starts its flow only once. Both
 * callbacks record in companion flags whether a splash ad was shown or closed, and both lead to
 * startNextAct, which opens the language start screen. The companion holds the update manager, the
 * install listener, the preloaded native ad and the flags, so these values outlive this activity
 * instance.
 */
package com.midaren.drawanimation.animationcreator.feature.splash

import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.databinding.ActivitySplashBinding
import com.midaren.drawanimation.animationcreator.utils.showToast

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import com.welvora.library.Utils.EventTrackingHelper
import com.welvora.library.Utils.NetworkUtil
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.NativeCallback
import com.welvora.library.ads.splash_ads.AsyncSplash
import com.welvora.library.update_app.UpdateApplicationManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.languageStart.LanguageStartActivity
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity
import com.midaren.drawanimation.animationcreator.feature.welcomeBack.WelcomeBackActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

import java.io.File

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private val TAG = "SplashActivity"
    companion object {
        /**
         * The listener is registered on appUpdateManager only when both are non-null after the
         * store check in initView.
         */
        var installStateUpdatedListener: InstallStateUpdatedListener? = null
        var appUpdateManager: AppUpdateManager? = null
        /**
         * Set true only when the preloaded native ad records an impression; nativeLanguagePreload
         * stays null until that ad's load succeeds.
         */
        var isShowNativeLanguagePreloadAtSplash = false
        var nativeLanguagePreload: NativeAd? = null

        /**
         * Both flags are reset at each initView, because companion values survive across instances
         * in the same process. isShowSplashAds turns true when a full-screen ad appears;
         * isCloseSplashAds turns true on dismiss or on a failure to show.
         */
        var isShowSplashAds = false
        var isCloseSplashAds = false
    }
    /**
     * Several update callbacks and repeated install-state events can each call
     * handleAsyncSplashJustOnce, so this flag lets only the first call set up AsyncSplash.
     */
    private var isHandleAsyncSplash = false
    /**
     * Passed as the last argument of AsyncSplash.init; it is a JSON array whose entries carry a
     * "name" field with placement names such as those in addListTurnOffRemoteKeys.
     */
    private var jsonIdAdsDefault: String = "[{\"id\":2105,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"open_splash\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2106,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_splash\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2107,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_language\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2108,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_language2\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2109,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_per\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2110,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_intro\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2111,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_intro2\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2112,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_intro_full\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2113,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_intro_full1\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2114,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_intro\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2115,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"resume_wb\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2116,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_wb\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2117,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_popup\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2118,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"collapse_home\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2119,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_create\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2120,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_congrat\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2121,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"banner_all\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2122,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_home\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2123,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"reward_custom\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2124,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"reward_template\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2125,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"rewarded_all\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"},{\"id\":2126,\"package_name\":\"com.midaren.drawanimation.animationcreator\",\"app name\":\"Draw Animation: Draw Cartoons\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"banner_setting\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000000\"}]"
    /**
     * initView overwrites the initial 1 with the stored count plus one.
     */
    private var countOpenSplash = 1L
    override fun getSetViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * This screen sets up no observers or view listeners; all of its wiring happens in initView.
     */
    override fun dataObservable() {

    }
    override fun viewListener() {}

    override fun initView() {
        // Removes "saved_ids" from the "list_item_reward" preferences at each launch; apply writes
        // the change in the background.
        val editor = getSharedPreferences("list_item_reward", MODE_PRIVATE).edit()
        editor.remove("saved_ids")
        editor.apply()
        RewardHelper.logEvent(this, "splash_open")
        // The result of mkdirs is ignored, so a failure to create the folder goes unnoticed here.
        val cacheDir: File = File(this.cacheDir.absolutePath, "ANIMTAION_CREATOR")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        // A back press on the splash screen closes every activity in the task, not only this one.
        onBackPressedDispatcher.addCallback {
            finishAffinity()
        }
        // Relaunched from the launcher while the task is already running
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN, false)) {
            // This returns before any counting, flag reset or update check, so the running task
            // comes back unchanged.
            finish()
            return
        }


        // Marks the splash start time in AsyncSplash before the network and update work begins.
        AsyncSplash.getInstance().setTimeSplashCheck()
        isShowSplashAds = false
        isCloseSplashAds = false
        // Example: a stored count of 3 gives 4, which is logged as "splash_open_4" and then
        // written back.
        countOpenSplash = RemoteConfigHelper.getInstance().get_config_long(this, "countOpenSplash") + 1

        // Numbered events cover only the first ten launches; on launch 11 only the plain
        // "splash_open" event is sent.
        if(countOpenSplash <= 10) {
            Log.d(TAG, "logEvent: $countOpenSplash")
            EventTrackingHelper.logEvent(this, "splash_open_" + countOpenSplash)
        }
        EventTrackingHelper.logEvent(this, "splash_open")
        // Writes under the same key read above, so the next launch builds on this value.
        RemoteConfigHelper.getInstance().set_config_long_commit(
            this,
            "countOpenSplash",
            countOpenSplash
        )

        // Resets "isLogEventLanguageFO" to false on every launch.
        RemoteConfigHelper.getInstance().set_config_commit(
            this,
            "isLogEventLanguageFO",
            false
        )
        val updateApplicationManager = UpdateApplicationManager.getInstance()
        // Three of the four outcomes move on to the splash flow. The success outcome does nothing
        // here, so after an accepted update the flow depends on the install listener.
        updateApplicationManager.init(this, object : UpdateApplicationManager.IonUpdateApplication {
            override fun requestUpdateFail() {
                handleAsyncSplashJustOnce()
            }

            override fun onUpdateApplicationSuccess() {
            }

            override fun onUpdateApplicationFail() {
                // The failure toast is shown first, and then the splash flow goes on anyway.
                this@SplashActivity.showToast(
                    getString(R.string.foryoupro_update_application_fail)
                )
                handleAsyncSplashJustOnce()
            }

            override fun onMustNotUpdateApplication() {
                handleAsyncSplashJustOnce()
            }
        })
        if (NetworkUtil.isNetworkActive(this)) {
            // Flexible mode is chosen before the version check, which matches the install-state
            // listener below, since that listener reacts to download progress.
            updateApplicationManager.setUseFlexibleUpdate()
            // The returned manager is kept in the companion and may be null, which is why the
            // registration below is guarded.
            appUpdateManager = updateApplicationManager.checkVersionPlayStore(
                this,
                true,
                false,
                getString(R.string.foryoupro_update_app),
                getString(R.string.foryoupro_new_version_found),
                getString(R.string.foryoupro_new_version),
                getString(R.string.foryoupro_now_update)
            )
            // DOWNLOADING continues the splash flow right away, without waiting for the download
            // to end, just as FAILED, CANCELED and UNKNOWN do; repeated DOWNLOADING events are
            // absorbed by the once-only guard. DOWNLOADED shows a toast and calls completeUpdate,
            // which in flexible mode installs the update and restarts the app. Any other status,
            // such as PENDING or INSTALLING, is only logged.
            installStateUpdatedListener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADING
                    || state.installStatus() == InstallStatus.FAILED
                    || state.installStatus() == InstallStatus.CANCELED
                    || state.installStatus() == InstallStatus.UNKNOWN
                ) {
                    Log.d(TAG, "initView: appUpdateManage")
                    handleAsyncSplashJustOnce()
                } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    Log.d(TAG, "initView: appUpdateManager_$appUpdateManager")
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(R.string.foryoupro_update_application_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    appUpdateManager?.completeUpdate()
                } else {
                    Log.d(TAG, "initView: appUpdateManage else")
                }
            }
            Log.d(TAG, "appUpdateManager register. " + appUpdateManager + "_" + installStateUpdatedListener)
            if (installStateUpdatedListener != null && appUpdateManager != null) {
                appUpdateManager!!.registerListener(installStateUpdatedListener!!)
            }
        } else {
            // Offline: a negative request code means no result comes back to onActivityResult, and
            // this branch does not start the splash flow itself.
            val noInternetIntent = Intent(this, NoInternetActivity::class.java)
            startActivityForResult(noInternetIntent, -1, null)
        }
    }

    /**
     * Callback for the splash app-open ad. After an impression it clears the splash ad held by
     * AppOpenManager. Show, dismiss and show-failure update the companion flags, and onNextAction
     * moves to the next screen.
     */
    private val openCallback = object : AppOpenCallback() {
        override fun onAdImpression() {
            super.onAdImpression()
            AppOpenManager.getInstance().setAppOpenAdSplash(null)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            isShowSplashAds = true
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            isCloseSplashAds = true
        }


        override fun onAdFailedToShowFullScreenContent() {
            super.onAdFailedToShowFullScreenContent()
            isCloseSplashAds = true
        }

        override fun onNextAction() {
            super.onNextAction()
            startNextAct()
        }
    }
    /**
     * The same steps as openCallback, applied to the interstitial splash ad held by Admob.
     */
    private val interCallback = object : InterCallback() {
        override fun onAdImpression() {
            super.onAdImpression()
            Admob.getInstance().setInterstitialAdSplash(null)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            isShowSplashAds = true
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            isCloseSplashAds = true
        }


        override fun onAdFailedToShowFullScreenContent() {
            super.onAdFailedToShowFullScreenContent()
            isCloseSplashAds = true
        }

        override fun onNextAction() {
            super.onNextAction()
            startNextAct()
        }
    }
    /**
     * The three string resources give the app-open, interstitial and native-language ids, and
     * jsonIdAdsDefault comes last. handleAsync receives this activity twice and lifecycleScope, so
     * its work is tied to this activity's lifecycle. Its first lambda goes through
     * interCallback.onNextAction to startNextAct, and its second preloads the language native ad.
     * The flag is set only after all calls are made.
     */
    private fun handleAsyncSplashJustOnce() {
        if (!isHandleAsyncSplash) {
            AsyncSplash.getInstance().init(
                this, openCallback, interCallback,
                getString(R.string.foryoupro_id_appopen_splash),
                getString(R.string.foryoupro_id_inter_splash),
                getString(R.string.foryoupro_id_native_language), jsonIdAdsDefault
            )
            AsyncSplash.getInstance().setDebug(false)
            AsyncSplash.getInstance().setAsyncSplashAds()
            // These keys are handed to AsyncSplash, whose handling of them is defined there.
            AsyncSplash.getInstance().setListTurnOffRemoteKeys(addListTurnOffRemoteKeys())
            // WelcomeBackActivity is registered with AsyncSplash here, and the resume behaviour
            // tied to it is handled inside AsyncSplash.
            AsyncSplash.getInstance()
                .setInitWelcomeBackBelowResumeAds(WelcomeBackActivity::class.java)
            AsyncSplash.getInstance().handleAsync(
                this,
                this,
                lifecycleScope,
                { interCallback.onNextAction() },
                { preloadANativeMainLanguage() }
            )
            isHandleAsyncSplash = true
        }
    }

    /**
     * Builds the placement keys for setListTurnOffRemoteKeys; a new list is created on each call.
     */
    private fun addListTurnOffRemoteKeys(): List<String> {
        return listOf(
            "native_per",
            "native_language",
            "native_language2",
            "native_intro",
            "native_intro2",
            "inter_intro",
            "native_intro_full1",
            "native_intro_full",
            "reward_template",
            "reward_custom",
            "rewarded_share",
            "rewarded_suggest",
            "native_home",
            "inter_custom",
            "inter_create",
            "native_wb",
            "resume_wb",
            "native_congrat",
            "native_per",
            "collapse_home",
            "collapse_custom",
            "native_all",
            "inter_all",
            "native_popup",
        )
    }

    /**
     * Loads a native ad using the id list AdmobApi holds under the native_language name and keeps
     * it in the companion. The impression flag turns true only if that ad is later displayed.
     */
    private fun preloadANativeMainLanguage()  {
        Admob.getInstance().loadNativeAds(
            this,
            AdmobApi.getInstance().getListIDByName(EventTrackingHelper.native_language),
            object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    nativeLanguagePreload = nativeAd
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    isShowNativeLanguagePreloadAtSplash = true
                }
            },
            EventTrackingHelper.native_language
        )
    }

    /**
     * Finishing right after the launch removes the splash screen from the back stack. The request
     * code -1 means no result is returned.
     */
    private fun startNextAct() {
        val i = Intent(this@SplashActivity, LanguageStartActivity::class.java)
        startActivityForResult(i, -1, null)
        finish()
    }

    /**
     * AsyncSplash re-checks on every resume whether a failed splash ad show needs handling, for
     * example after returning from the no-internet screen or the update dialog.
     */
    override fun onResume() {
        super.onResume()
        AsyncSplash.getInstance().checkShowSplashWhenFail()
    }
}
