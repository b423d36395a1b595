package com.midaren.drawanimation.animationcreator

import android.app.Activity
import android.content.Context
import android.util.Log
import com.welvora.library.application.AdsApplication
import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils

class BaseApplication : AdsApplication() {
    override fun getAppTokenAdjust(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    override fun getFacebookID(): String {
        return getString(R.string.facebook_app_id)
    }

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate and only fills SharePrefUtils.prefs when nothing has set it yet, so an
        // existing value is kept.
        if (SharePrefUtils.prefs == null) {
            SharePrefUtils.prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        Log.d("qqqqqqqqq", "AppOpenManager - onActivityResumed: ")
    }
}
