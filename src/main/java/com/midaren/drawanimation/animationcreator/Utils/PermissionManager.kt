/*
 * Routes storage-permission work to RewardHelper. The check returns its result directly, and a
 * request only launches the shared launcher with RewardHelper.permissions; when that launcher is
 * null, nothing is launched.
 */
package com.midaren.drawanimation.animationcreator.Utils

import android.app.Activity
import app.ads.RewardHelper

/**
 * The storage permission through RewardHelper: its check, and the app's one permission launcher,
 * whose result goes to the handler of the screen that registered it (the listener is not called).
 */
object PermissionManager {
    fun isExternalPermission(activity: Activity): Boolean = RewardHelper.hasStoragePermissions(activity)

    fun requestExternalPermission(activity: Activity, permissionResultListener: PermissionResultListener) {
        RewardHelper.permissionLauncher?.launch(RewardHelper.permissions)
    }

    interface PermissionResultListener {
        fun onAllow() {}
        fun onDenied() {}
        fun goSetting() {}
    }
}
