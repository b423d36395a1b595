package app.ui

import app.ads.AdsHelper
import app.common.DispatchRunnable
import app.dialog.ColorPickerDialog
import app.dialog.ExportCallback
import app.functions.ActivityInitializer
import app.network.NetworkUtil
import app.safety.SafeInvoker
import app.screen.ScreenRunnable
import app.textfield.ClearTextIconHandler
import app.textfield.IconClickHandler
import app.textfield.PasswordToggleIconHandler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.banner_ads.BannerManager
import com.welvora.library.update_app.UpdateApplicationManager
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity
import com.midaren.drawanimation.animationcreator.feature.setting.SettingActivity
import com.midaren.drawanimation.animationcreator.feature.splash.SplashActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.FacebookButtonBase
import com.facebook.N_2
import com.facebook.appevents.l_2
import com.facebook.internal.o0_2
import com.facebook.login.h_2
import com.google.android.material.datepicker.k_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView

// Shared click listener: operatorIsEmpty selects what is done with arg.
class ClickListener(
    @JvmField val arg: Any?,
    @JvmField val operatorIsEmpty: Int,
) : View.OnClickListener {
    /**
     * Each branch casts arg to the type its operatorIsEmpty code expects, so a mismatched pair
     * throws ClassCastException on click. Values outside 0 to 28 fall to the else branch.
     */
    override fun onClick(v: View) {
        when (operatorIsEmpty) {
            0 -> UpdateApplicationManager.d(arg as UpdateApplicationManager, v)
            1 -> {
                val helper = arg as AdsHelper
                // Nothing runs while the class is blocked, and any Throwable from load is reported
                // instead of escaping the click dispatch.
                if (!SafeInvoker.isBlocked(AdsHelper::class.java)) {
                    try {
                        helper.load()
                    } catch (e: Throwable) {
                        SafeInvoker.report(AdsHelper::class.java, e)
                    }
                }
            }
            2 -> {
                val picker = arg as ColorPickerDialog
                // The callback is optional and gets the colour before the dialog closes. The
                // dialog is dismissed either way.
                picker.onPicked?.invoke(picker.selectedColor)
                picker.dismiss()
            }
            3 -> (arg as ExportCallback).dismiss()
            4 -> ComponentButton.a(arg as ComponentButton, v)
            5 -> ComponentFrameLayout.a(arg as ComponentFrameLayout, v)
            6 -> ComponentGridView.a(arg as ComponentGridView, v)
            7 -> ComponentHorizontalScrollView.a(arg as ComponentHorizontalScrollView, v)
            8 -> ComponentImageView.a(arg as ComponentImageView, v)
            9 -> ComponentInduceClickView.a(arg as ComponentInduceClickView, v)
            10 -> ComponentLinearLayout.a(arg as ComponentLinearLayout, v)
            11 -> ComponentListView.a(arg as ComponentListView, v)
            12 -> ComponentRelativeLayout.a(arg as ComponentRelativeLayout, v)
            13 -> ComponentScrollView.a(arg as ComponentScrollView, v)
            14 -> ComponentTextView.a(arg as ComponentTextView, v)
            15 -> ComponentWebView.a(arg as ComponentWebView, v)
            16 -> {
                val activity = arg as NoInternetActivity
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    // With no interstitial splash IDs the splash is started again. Otherwise this
                    // screen returns RESULT_OK (-1) and closes. A request code of -1 asks for no
                    // result.
                    if (AdmobApi.getInstance().getListIDInterSplash().isEmpty()) {
                        val intent = Intent(activity, SplashActivity::class.java)
                        activity.startActivityForResult(intent, -1, null)
                    } else {
                        activity.setResult(-1)
                        activity.finish()
                    }
                } else {
                    val intent = Intent("android.settings.WIFI_SETTINGS")
                    // Opened only when some activity resolves the settings intent, so no
                    // ActivityNotFoundException is thrown.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            17 -> {
                val activity = arg as SettingActivity
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    // SettingActivity is excluded from app-resume handling before leaving for the
                    // browser.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://privacy.example/privacy-policy.html")
                    )
                    // Guards against opening the policy page twice in a row.
                    if (!activity.isOpeningPolicy) {
                        activity.isOpeningPolicy = true
                        activity.startActivity(intent)
                        // Handler() binds to the current thread's looper, which for a click is the
                        // main thread.
                        Handler().postDelayed(ScreenRunnable(activity, 1), 300L)
                    }
                }
                // The banner reload runs whether or not a connection is available.
                val bannerManager: BannerManager? = activity.getBannerManager()
                bannerManager?.reloadAdNow()
            }
            18 -> MainActivity.onViewClicked(arg as MainActivity, v)
            19 -> MaxNativeAdView.b(arg as MaxNativeAd, v)
            20 -> {
                val base = arg as FacebookButtonBase
                // The class-level guard covers the whole click. The instance-level guard covers
                // only event logging, so a logging failure still lets the listeners run.
                if (!SafeInvoker.isBlocked(FacebookButtonBase::class.java)) {
                    try {
                        val context: Context = base.context
                        if (!SafeInvoker.isBlocked(base)) {
                            try {
                                val logger = l_2(context, null)
                                val eventName = base.b
                                // The event is logged only when N_2.c() returns true.
                                if (N_2.c()) {
                                    logger.g(null, eventName)
                                }
                            } catch (e: Throwable) {
                                SafeInvoker.report(base, e)
                            }
                        }
                        val externalListener = base.d
                        // d takes precedence over c, and at most one of them is called.
                        if (externalListener != null) {
                            externalListener.onClick(v)
                        } else {
                            val internalListener = base.c
                            internalListener?.onClick(v)
                        }
                    } catch (e: Throwable) {
                        SafeInvoker.report(FacebookButtonBase::class.java, e)
                    }
                }
            }
            21 -> (arg as o0_2).cancel()
            22 -> (arg as h_2).d()
            23 -> {
                (arg as k_2).b()
                throw NullPointerException()
            }
            24 -> MoreOfferContainerView.c(arg as MoreOfferContainerView, v)
            25 -> SoundImageView.b(arg as SoundImageView, v)
            26 -> {
                val handler = arg as ClearTextIconHandler
                val editText: EditText? = handler.editText
                // With no EditText attached nothing is cleared and the icon is left unchanged.
                if (editText != null) {
                    val text: Editable? = editText.text
                    text?.clear()
                    handler.updateIcon()
                }
            }
            27 -> (arg as IconClickHandler).handleClick()
            28 -> {
                val handler = arg as PasswordToggleIconHandler
                val textView: TextView? = handler.textView
                if (textView != null) {
                    // The cursor position is taken before the transformation method is toggled and
                    // put back afterwards. selectionEnd is -1 when there is no selection, hence
                    // the >= 0 check.
                    val selectionEnd = textView.selectionEnd
                    val current: TextView? = handler.textView
                    // A null transformation shows plain text. Any other current state switches to
                    // masked text.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        handler.textView.transformationMethod = null
                    } else {
                        handler.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        handler.textView.setSelection(selectionEnd)
                    }
                    handler.updateIcon()
                }
            }
            else -> {
                // Debounce: disable the view briefly before running the action.
                v.isEnabled = false
                // The delayed runnable is posted before invoke, so it is scheduled even if invoke
                // throws.
                v.postDelayed(DispatchRunnable(5, v), 1500L)
                (arg as ActivityInitializer).invoke(v)
            }
        }
    }
}
