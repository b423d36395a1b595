/*
 * Sets up the common base screen that every subclassed screen builds on. At creation it applies
 * the saved language, inflates the subclass's view binding and runs three subclass hooks. If there
 * is no connection, it sends the user to the no-internet screen. On each resume it hides the
 * system bars, re-registers the shared in-app update listener held by SplashActivity, and installs
 * an update that has already downloaded; onPause removes that listener again. It also offers a
 * rating dialog, opening a web address, and a Play in-app review request.
 */
package com.midaren.drawanimation.animationcreator.Base

import app.prefs.LanguagePrefs
import app.lifecycle.PermissionResultHandler
import app.lifecycle.appResumeCoroutine
import androidx.viewbinding.ViewBinding
import android.net.Uri
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.welvora.library.ads.banner_ads.BannerManager
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity
import com.midaren.drawanimation.animationcreator.feature.splash.SplashActivity
import com.midaren.drawanimation.animationcreator.utils.ConnectionLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.dialog.RatingDialog
import app.ui.SystemUiVisibilityListener
import kotlinx.coroutines.launch

/**
 * Subclasses supply the binding through getSetViewBinding and fill in initView, viewListener and
 * dataObservable; onCreate calls these hooks in exactly that order, after the binding is set.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    /**
     * Stays null unless some ad helper assigns it, so calls such as bannerManager?.reloadAdNow()
     * do nothing when no banner exists.
     */
    var bannerManager: BannerManager? = null
    private var interBack: InterstitialAd? = null
    lateinit var reviewInfo: ReviewInfo
    lateinit var manager: ReviewManager



    abstract fun getSetViewBinding(): ViewBinding
    abstract fun initView()
    abstract fun dataObservable()
    abstract fun viewListener()


    companion object{
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any layout is inflated.
        LanguagePrefs.applyLanguage(this)
        super.onCreate(savedInstanceState)
        // getSetViewBinding must return an instance of VB; binding has to be assigned before
        // setContentView and before the hooks below read it.
        binding = getSetViewBinding() as VB
        setContentView(binding.getRoot())

        initView()
        viewListener()
        dataObservable()

            // The no-internet and splash screens skip this check, so the no-internet screen never
            // launches itself.
            if(this !is NoInternetActivity && this !is SplashActivity){
                if(!ConnectionLiveData(this).isOnline()){
                    val intent = Intent(this, NoInternetActivity::class.java)
                    // The launcher is registered inside onCreate, because the Activity Result API
                    // rejects registration once the activity has reached STARTED.
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                        PermissionResultHandler(this, 0)).launch(intent)
                }
            }



    }



    /**
     * Any paused activity removes the shared update listener. onResume of the next activity
     * registers it again.
     */
    override fun onPause() {
        super.onPause()
        val appUpdateManager = SplashActivity.appUpdateManager
        val listener = SplashActivity.installStateUpdatedListener
        if (listener != null && appUpdateManager != null) {
            appUpdateManager.unregisterListener(listener)
        }
    }
    fun showDialogExit() {
    }


    fun showRateDialog(
        isRating: Boolean,
        rateSuccess: () -> Unit
    ) {
        val ratingDialog = RatingDialog(this@BaseActivity)
        // With isRating true, only a 5-star answer runs rateSuccess, so 4 stars does nothing; with
        // isRating false, any star count runs it.
        ratingDialog.actionListener = { starCount: Int ->
            if (isRating) {
                if (starCount == 5) {
                   rateSuccess.invoke()
                }
            } else {
                rateSuccess.invoke()
            }
        }
        // If the activity's window is already gone, show throws BadTokenException; it is caught,
        // so the dialog is simply not shown.
        try {
            ratingDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch {
            Log.e("handoivodoi", "onRestart.handoivodoi - START CALL FUNCTION")
            appResumeCoroutine()
        }

    }

    override fun onResume() {
        super.onResume()
        Log.d("handoivodoi", "onResume.enableAppResumeWithActivity")
        if (window != null) {
            val view = binding.getRoot()
            // From API 30 the controller comes from the decor view and may be null, in which case
            // the whole bar setup is skipped; below API 30 a compat controller is built from the
            // window and the binding root.
            val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.getDecorView())
            } else {
                WindowInsetsControllerCompat(window, view)
            }
            if (controller != null) {
                controller.hide(1)
                // The hidden bars come back temporarily when the user swipes from the screen edge.
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                window.getDecorView().setOnSystemUiVisibilityChangeListener(
                    SystemUiVisibilityListener(
                        window,
                        view
                    )
                )
            }
        }

        Log.d(
            "BaseActivity",
            "appUpdateManager. ${SplashActivity.appUpdateManager}_${SplashActivity.installStateUpdatedListener}"
        )
        // This registers on every resume. Only onPause unregisters.
        SplashActivity.installStateUpdatedListener?.let {
            SplashActivity.appUpdateManager?.registerListener(it)
        }
        // This query runs on every resume, so an update that finished downloading while the app
        // was in the background is installed on the next return; completeUpdate restarts the app.
        SplashActivity.appUpdateManager?.appUpdateInfo?.addOnSuccessListener{ appUpdateInfo ->
            // 11: the update has been downloaded and is ready to install (app/lifecycle/LambdaDispatcher kind 0)
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                SplashActivity.appUpdateManager?.completeUpdate()
            }
        }

    }



    /** Opens the address in the browser (or whatever handles ACTION_VIEW). */
    fun openWebPage(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            Log.d("BaseActivity", "openWebPage: no browser for $url")
        }
    }

    /** Asks Play for an in-app review; with no store the request fails and nothing is shown. */
    fun openInAppReviewDuringSession() {
        // manager and reviewInfo are lateinit and only assigned here; reading them before this
        // call throws UninitializedPropertyAccessException.
        manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
                manager.launchReviewFlow(this, reviewInfo)
            } else {
                Log.d("BaseActivity", "requestReviewFlow failed: ${request.exception}")
            }
        }
    }
}
