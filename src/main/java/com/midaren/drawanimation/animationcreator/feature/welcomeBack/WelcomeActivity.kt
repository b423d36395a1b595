package com.midaren.drawanimation.animationcreator.feature.welcomeBack

import K1.AdsHelper
import L1.WelcomeBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2

@SuppressLint("CustomSplashScreen")
class WelcomeActivity : BaseActivity<WelcomeBinding>() {
    override val setViewBinding: WelcomeBinding
        get() = WelcomeBinding.inflate(LayoutInflater.from(this))

    override fun dataObservable() {
    }

    override fun initView() {
        AdsHelper.createNativeManager(
            this, this, binding.b, "native_wb",
            "native_wb", "native_wb", "native_wb",
            R.layout.ads_native_small,
            R.layout.custom_ad_layout_small_loading,
            R.layout.ads_native_small
        )
        binding.c.alpha = 1F
    }

    override fun viewListener() {
        // Tapping binding.c is the only way to close this screen, because back presses are ignored
        // below.
        g_2.x(binding.c) {
            finish()

        }
    }
    /**
     * Empty on purpose, so the system back press neither finishes nor leaves this screen.
     */
    override fun onBackPressed() {

    }
}
