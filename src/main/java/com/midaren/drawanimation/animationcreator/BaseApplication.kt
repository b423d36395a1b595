package com.midaren.drawanimation.animationcreator

import android.app.Activity
import android.preference.PreferenceManager
import android.util.Log
import com.welvora.library.application.AdsApplication
import com.bumptech.glide.f_2

class BaseApplication : AdsApplication() {
    override fun getAppTokenAdjust(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    override fun getFacebookID(): String {
        return getString(R.string.facebook_app_id)
    }

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate and only fills f_2.b when nothing has set it yet, so an
        // existing value is kept.
        if (f_2.b == null) {
            f_2.b = PreferenceManager.getDefaultSharedPreferences(this)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        Log.d("qqqqqqqqq", "AppOpenManager - onActivityResumed: ")
    }
}
