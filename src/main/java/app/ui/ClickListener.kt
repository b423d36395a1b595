/*
 * Handles view clicks by an integer kind code: confirming a color picker, dismissing a dialog,
 * retrying from a no-network screen, opening a policy page from settings, or calling a debounced
 * lambda. onClick casts arg to the type that matches the kind and acts on that object.
 */
package app.ui

import app.common.DispatchRunnable
import app.dialog.ColorPickerDialog
import app.dialog.AppDialog
import com.midaren.drawanimation.animationcreator.utils.ConnectionLiveData
import app.screen.ScreenRunnable

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View

import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity
import com.midaren.drawanimation.animationcreator.feature.setting.SettingActivity
import com.midaren.drawanimation.animationcreator.feature.splash.SplashActivity

// Shared click listener: kind selects what is done with arg.
class ClickListener(
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * Each branch casts arg to the type its kind code expects, so a mismatched pair
     * throws ClassCastException on click. Kinds other than 2, 3, 16 and 17 fall to the else branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val picker = arg as ColorPickerDialog
                // The color is delivered before the dialog is dismissed; a null callback skips
                // delivery, but the dialog is still dismissed.
                picker.onPicked?.invoke(picker.selectedColor)
                picker.dismiss()
            }
            3 -> (arg as AppDialog).dismiss()
            16 -> {
                val activity = arg as NoInternetActivity
                if (ConnectionLiveData(activity).isOnline()) {
                    // With no splash interstitial IDs, splash is started; otherwise the activity
                    // finishes with RESULT_OK.
                    if (AdmobApi.getInstance().getListIDInterSplash().isEmpty()) {
                        val intent = Intent(activity, SplashActivity::class.java)
                        // A negative request code means no result comes back to onActivityResult.
                        activity.startActivityForResult(intent, -1, null)
                    } else {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                } else {
                    val intent = Intent("android.settings.WIFI_SETTINGS")
                    // Starting only when something resolves the intent avoids
                    // ActivityNotFoundException on devices without that settings screen.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            17 -> {
                val activity = arg as SettingActivity
                if (ConnectionLiveData(activity).isOnline()) {
                    // App-resume handling is switched off for SettingActivity before the external
                    // page is opened.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://privacy.example/privacy-policy.html")
                    )
                    // Guards against opening the policy page twice in a row.
                    if (!activity.isOpeningPolicy) {
                        activity.isOpeningPolicy = true
                        activity.startActivity(intent)
                        // ScreenRunnable(activity, 1) is posted 300 ms later on this thread's
                        // looper.
                        Handler().postDelayed(ScreenRunnable(activity, 1), 300L)
                    }
                }
                // This runs whether the device is online or offline.
                activity.bannerManager?.reloadAdNow()
            }
            else -> {
                // Debounce: disable the view briefly before running the action.
                v.isEnabled = false
                // The view is disabled first so that repeat taps are ignored; DispatchRunnable(5,
                // v) is posted 1500 ms later, and the lambda runs right away.
                v.postDelayed(DispatchRunnable(5, v), 1500L)
                (arg as (View) -> Unit).invoke(v)
            }
        }
    }
}
