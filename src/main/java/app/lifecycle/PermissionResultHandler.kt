/*
 * Handles activity results for permission requests, choosing behaviour by kind: kind 0 recreates
 * the activity, kind 1 expects a single Boolean grant, and any other kind a map of permission
 * names to grant flags. On a grant it marks the permission allowed on RewardHelper's current
 * permission activity; on a denial it opens app settings when the system would no longer show a
 * rationale.
 */
package app.lifecycle

import app.ads.RewardHelper

import com.midaren.drawanimation.animationcreator.Base.BaseActivity

import androidx.activity.result.ActivityResultCallback

class PermissionResultHandler<T>(@JvmField val activity: BaseActivity<*>, @JvmField val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(permissionResult: T) {
        when (kind) {
            0 -> {
                activity.recreate()
            }
            1 -> {
                if (permissionResult as Boolean){
                    // Null-safe: nothing happens when RewardHelper holds no permission activity.
                    RewardHelper.permissionActivity?.markPermissionAllowed()
                }else{
                    // The name is the app's storage permission, as last checked on this SDK.
                    if (RewardHelper.permissions.any { !activity.shouldShowRequestPermissionRationale(it) }){
                        RewardHelper.permissionActivity?.openAppSettings()
                    }
                }
            }
            else -> {
                val mapResults = permissionResult as Map<String, Boolean>
                // An empty map counts as all granted.
                val arePermissionsAllGranted = mapResults.all { it.value }
                if (arePermissionsAllGranted) {
                    RewardHelper.permissionActivity?.markPermissionAllowed()
                } else {
                    if (mapResults.any {
                            !activity.shouldShowRequestPermissionRationale(
                                it.key
                            )
                        }) {
                        RewardHelper.permissionActivity?.openAppSettings()
                    }
                }
            }
        }
    }
}
