/*
 * Runs one deferred step per kind when posted; each branch casts target to its own screen type, so
 * a wrong pairing throws, and an unlisted kind does nothing.
 */
package app.tasks

import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity
import com.midaren.drawanimation.animationcreator.feature.languageStart.LanguageStartActivity
import com.welvora.library.ads.app_open_ads.AppOpenManager
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import app.animation.rewards.ResourcesSetupCoroutine
import app.animation.rewards.TemplateLoadCoroutine
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils

/**
 * Delayed screen tasks, `kind` picks the branch and `target` must have the type that branch casts to.
 * 10 and 8: posted one second after the language-start / onboarding screen resumes; if the screen is
 * still in front, the app-open resume ad is enabled again for it.
 * 6: editor start-up (CustomizeActivity).
 */
class TaskDispatcher(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                // Editor start-up, posted on the canvas container once it is laid out: the project's
                // extras, the canvas size, the popups, the frame strip, then the default brush and
                // the frames.
                val activity = target as CustomizeActivity
                val intent = activity.intent
                // Missing extras fall back to 10 frames per second and to empty strings for type,
                // name and background path.
                activity.framesPerSecond = intent.getIntExtra("animation_fps", 10)
                activity.type = intent.getStringExtra("animation_type") ?: ""
                activity.fileName = intent.getStringExtra("animation_name") ?: ""
                activity.bgPath = intent.getStringExtra("animation_bg_path") ?: ""
                // "w:h" (1:1, 4:3, 16:9): the canvas is 720 px wide, its height even for the encoders.
                val ratio = (intent.getStringExtra("animation_canvas_size") ?: "1:1").split(":").map { it.trim().toInt() }
                activity.canvasWidth = 720
                // Dividing by 2 and then multiplying by 2 drops an odd pixel: 16:9 gives 720*9/16
                // = 405, then 404; 4:3 gives 540; 1:1 gives 720.
                activity.canvasHeight = 720 * ratio[1] / ratio[0] / 2 * 2
                activity.showOnionSkin = SharePrefUtils.getBoolean(activity, "ONION", true)
                // The onion-skin button state starts equal to the saved setting, which defaults to
                // on.
                activity.onionSkinBtnPressed = activity.showOnionSkin
                activity.binding.currentDrawView.setupBitmap(activity.canvasWidth, activity.canvasHeight)
                activity.toolPopup = PopupWindow(activity)
                activity.stickerPopup = PopupWindow(activity)
                activity.binding.rcvFrame.adapter = activity.frameAdapter
                // Reading snapHelper.value creates the lazy helper on first use and attaches it to
                // the frame strip after the strip's adapter is set.
                activity.snapHelper.value.attachToRecyclerView(activity.binding.rcvFrame)
                ResourcesSetupCoroutine(activity, null).invoke(activity.lifecycleScope, null)
                // A template extra that is null or empty counts as not coming from a template.
                val fromTemplate = !intent.getStringExtra("template").isNullOrEmpty()
                TemplateLoadCoroutine(fromTemplate, activity, null).invoke(activity.lifecycleScope, null)
            }
            8 -> {
                val activity = target as TutorialScreenActivity
                // A screen paused during the one-second delay leaves the resume ad as it is.
                if (!activity.isPaused) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(TutorialScreenActivity::class.java)
                }
            }
            10 -> {
                val activity = target as LanguageStartActivity
                if (!activity.isPaused) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(LanguageStartActivity::class.java)
                }
            }
        }
    }
}
