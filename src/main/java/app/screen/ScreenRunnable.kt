/*
 * Runs a delayed screen step; only kind 1 acts, clearing SettingActivity's isOpeningPolicy, and it
 * needs a SettingActivity target.
 */
package app.screen

import com.midaren.drawanimation.animationcreator.feature.setting.SettingActivity

/** Delayed screen step; kind 1 ends the privacy-policy guard of SettingActivity (app/ui/ClickListener case 17). */
class ScreenRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as SettingActivity).isOpeningPolicy = false
        }
    }
}
