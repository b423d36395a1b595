/*
 * Handles clicks on the create-animation screen, with the branch chosen by kind. Kinds 0 and 1
 * switch the format label between GIF and VIDEO and copy its text into animationType. Kinds 2 and
 * 3 open a SettingsDialogFragment for frame rate or canvas size. A ValueOptionCallback is
 * attached, the activity's isDialogShowing flag guards against a second dialog, and an
 * OptionSheetGuardReset is posted. Any other kind checks the project name against files in the
 * cache folder, shows an interstitial that leads to OpenNextScreenAction kind 1, and logs an
 * analytics event. All state is read from and written to the activity directly.
 */
package createanim.listeners

import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf

import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity

import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.databinding.ActivityCreateAnimBinding
import app.editor.options.SettingsDialogFragment

import java.io.File
import java.util.Locale

class CreateAnimClickListener(
    private val activity: CreateAnimActivity,
    private val kind: Int
) : View.OnClickListener{
    /** Read from the activity on each access. */
    private val binding: ActivityCreateAnimBinding
        get() = activity.binding

    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                // If the label shows neither string, its text stays the same, and animationType
                // still takes whatever text the label holds.
                if (binding.tvFomat.text == activity.getString(R.string.GIF)) {
                    binding.tvFomat.setText(R.string.VIDEO)
                } else if (binding.tvFomat.text == activity.getString(R.string.VIDEO)) {
                    binding.tvFomat.setText(R.string.GIF)
                }
                // animationType holds the label's display text in the current locale, not a fixed
                // key.
                activity.animationType = binding.tvFomat.text.toString()
            }

            1 -> {
                if (binding.tvFomat.text == activity.getString(R.string.GIF)) {
                    binding.tvFomat.setText(R.string.VIDEO)
                } else if (binding.tvFomat.text == activity.getString(R.string.VIDEO)) {
                    binding.tvFomat.setText(R.string.GIF)

                }
                activity.animationType = binding.tvFomat.text.toString()
            }


            2 -> {
                // The view is disabled and then re-enabled after 300 ms, so repeat taps in that
                // window are ignored.
                it.isEnabled = false
                // Re-enable the view after 300 ms
                it.postDelayed({ it.isEnabled = true }, 300)
                // isFpsOption is set before the guard, so it changes even when a dialog is already
                // open.
                activity.isFpsOption = true
                // This branch only sets isDialogShowing and never clears it. While the flag is
                // true, the whole block is skipped.
                if (!activity.isDialogShowing) {
                    activity.isDialogShowing = true
                    // Keeps the text before the first space, so "24 FPS" gives "24". Text with no
                    // space is passed whole.
                    val defaultValue = binding.tvFramesPerSecond.text.split(" ").first()
                    val value = bundleOf(Pair("option_select", "frames_per_second"),Pair("option_bg_path", ""),
                        Pair("option_value_default", defaultValue))
                    // The new dialog replaces whatever settingsDialog held before.
                    activity.settingsDialog = SettingsDialogFragment().apply { arguments = value }
                    activity.settingsDialog?.show(activity.supportFragmentManager, activity.settingsDialog?.tag)
                    // The callback is attached after show(). ValueOptionCallback kind 0 writes the
                    // picked value back into framesPerSecond or aspectRatio.
                    activity.settingsDialog?.onValueSelected = ValueOptionCallback(activity, 0)
                    // Handler() binds to the calling thread's looper, so OptionSheetGuardReset kind 0
                    // runs there after 300 ms.
                    Handler().postDelayed(OptionSheetGuardReset(activity, 0), 300L)
                }
            }

            3 -> {
                it.isEnabled = false
                // Re-enable the view after 300 ms
                it.postDelayed({ it.isEnabled = true }, 300)
                activity.isFpsOption = false
                if (!activity.isDialogShowing) {
                    activity.isDialogShowing = true
                    // The canvas size label is passed whole, unlike the frame-rate label, which is
                    // cut at the first space.
                    val defaultValue = binding.tvCanvasSize.text.toString()
                    val val1 = bundleOf(Pair("option_select", "canvas_size"),Pair("option_bg_path", ""),Pair("option_value_default", defaultValue))
                    activity.settingsDialog = SettingsDialogFragment().apply { arguments = val1 }
                    activity.settingsDialog?.show(activity.supportFragmentManager, activity.settingsDialog?.tag)
                    activity.settingsDialog?.onValueSelected = ValueOptionCallback(activity, 1)
                    Handler().postDelayed(OptionSheetGuardReset(activity, 1), 300L)
                }
            }

            else -> {
                // Becomes true only when a project file with the same name is found. That case
                // blocks the interstitial.
                var booksCreated = false
                if (activity.projectName.trim().isNotEmpty()) {
                    val bookName = activity.projectName.lowercase(Locale.ROOT)
                    try {
                        val directory = File(activity.cacheDir.absolutePath, "ANIMTAION_CREATOR")
                        // listFiles returns null when the folder is missing or unreadable, and
                        // that is treated as no existing projects.
                        val valueList = directory.listFiles() ?: emptyArray()
                        var existingBook = false
                        run loop@{
                            // Scans from the last entry to the first and stops at the first match.
                            for (index in valueList.size - 1 downTo 0) {
                                val bookProjectFile = valueList[index]
                                // The match ignores file extension, case and surrounding spaces,
                                // so a file "My Anim.json" matches a projectName of "my anim ".
                                val existingBookName = bookProjectFile.nameWithoutExtension.trim().lowercase(Locale.ROOT)
                                if (existingBookName == bookName.trim().lowercase()) {
                                    existingBook = true
                                    break
                                }
                            }
                        }
                        booksCreated = (existingBook)
                        if (booksCreated) {
                            // A duplicate name only shows this toast, and the analytics event
                            // below is still logged.
                            Toast.makeText(activity, activity.getString(R.string.name_exists), Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Throwable) {
                        // A failed lookup leaves the name treated as new
                    }
                    // Only a non-blank name with no match reaches the interstitial, followed by
                    // OpenNextScreenAction kind 1.
                    if (!booksCreated) {
                        AdsHelper.showInterAds(
                            activity,
                            "inter_create",
                            "inter_create",
                            OpenNextScreenAction(activity, 1)
                        )
                    }
                } else {
                    // A blank name, such as one made only of spaces, shows this toast and no ad.
                    Toast.makeText(activity, activity.getString(R.string.name_cannot_empty), Toast.LENGTH_LONG).show()

                }
                // The event is logged on every click of this branch, whether the name check passed
                // or not.
                object : HashMap<String, String>() {
                    init {
                        put("format", activity.animationType)
                        put("frames_per_second", activity.framesPerSecond.toString())
                        put("choose_background", activity.bgType)
                        put("canvas_size", activity.aspectRatio)
                    }
                }.apply {
                    RewardHelper.logEventWithParams(activity,"create_animation_continue_click",this) }
            }
        }
    }
}
