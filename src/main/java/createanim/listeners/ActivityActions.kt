/*
 * Runs one of four follow-up actions for CreateAnimActivity, picked by the kind fixed at
 * construction. Kinds 0 and 1 copy the activity's current state into an Intent as extras. Kind 2
 * runs the activity's back handling. Any other kind stops app-open ads on resume, reloads the
 * banner and shows an interstitial that continues with OpenNextScreenAction kind 0. The argument
 * is cast without a check, so kinds 0 and 1 need an Intent and the rest need a View, or a
 * ClassCastException is thrown.
 */
package createanim.listeners

import android.content.Intent
import android.util.Log
import android.view.View

import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity

import app.ads.AdsHelper

/**
 * Implementing Function1 lets an instance be passed wherever a lambda of type (Any) -> Unit is
 * expected.
 */
class ActivityActions(
    private val activity: CreateAnimActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                (it as Intent).apply {
                    putExtra("animation_create_type", activity.isCreateTypeAnimation)
                    putExtra("animation_name", activity.projectName)
                    putExtra("animation_bg_path", activity.selectedBgPath)
                    putExtra("animation_type", activity.animationType)
                    putExtra("animation_fps", activity.framesPerSecond)
                    putExtra("animation_canvas_size", activity.aspectRatio)
                    val host = activity
                    val list = host.selectedImages
                    // The selected images go into one string, for example ["a.png", "b.png"]
                    // becomes "a.png,b.png".
                    val string = list.joinToString(separator = ",")
                    putExtra("template", string)
                }
            }

            1 -> {
                (it as Intent).apply {
                    putExtra("CURRENT_BG_COLOR", activity.selectedColor)
                }
            }

            2 -> {
                (it as View).apply {
                    activity.onBackPressed()
                }
            }

            else -> {
                (it as View).apply {
                    // Uses the runtime class of activity, which can be a subclass of
                    // CreateAnimActivity.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(activity::class.java)

                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(CreateAnimActivity::class.java)
                    // The safe call skips the reload when the activity has no bannerManager.
                    activity.bannerManager?.reloadAdNow()
                    // The follow-up step, OpenNextScreenAction kind 0, is passed in rather
                    // than run here.
                    AdsHelper.showInterAds(
                        activity,
                        "inter_create",
                        "inter_all",
                        OpenNextScreenAction(activity, 0)
                    )
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(CreateAnimActivity::class.java)

                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(CreateAnimActivity::class.java)

                    // These logs are for debugging only and do not change the flow.
                    Log.d("zzzzzzzzzzzz", "colorPicked4: ${activity.selectedColor}")
                    Log.d("handoivodoi", "bgContainer.tap.disableAppResumeWithActivity")
                }
            }
        }
    }

}
