/*
 * Shows a native ad in frContainer, using "native_wb" for all four ad keys, and waits for a tap on
 * llContinue. That tap is the only way out, because the back-press override is empty.
 */
package com.midaren.drawanimation.animationcreator.feature.welcomeBack

import app.ads.AdsHelper
import com.midaren.drawanimation.animationcreator.databinding.ActivityWelcomeBackBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2

@SuppressLint("CustomSplashScreen")
class WelcomeActivity : BaseActivity<ActivityWelcomeBackBinding>() {
    override fun getSetViewBinding(): ActivityWelcomeBackBinding =
        ActivityWelcomeBackBinding.inflate(LayoutInflater.from(this))

    override fun dataObservable() {
    }

    override fun initView() {
        AdsHelper.createNativeManager(
            this, this, binding.frContainer, "native_wb",
            "native_wb", "native_wb", "native_wb",
            R.layout.ads_native_small,
            R.layout.custom_ad_layout_small_loading,
            R.layout.ads_native_small
        )
        // Sets llContinue to full opacity as soon as the view is ready.
        binding.llContinue.alpha = 1F
    }

    override fun viewListener() {
        // Tapping llContinue is the only way to close this screen, because back presses are ignored
        // below.
        g_2.x(binding.llContinue) {
            finish()

        }
    }
    /**
     * super is not called, so the system never gets the back press to finish the activity.
     */
    override fun onBackPressed() {

    }
}
