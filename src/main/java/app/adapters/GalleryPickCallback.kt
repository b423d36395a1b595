/*
 * Finishes a gallery background pick made in the settings dialog: it reports the path to
 * BackgroundActivity.onBackgroundPicked with the label "gallery", dismisses the dialog, then
 * closes the activity. Both caseId branches do the same thing, and the bitmap is only
 * type-checked.
 */
package app.adapters

import android.graphics.Bitmap
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity

class GalleryPickCallback(val activity: BackgroundActivity, val caseId: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                p1 as String
                p2 as Bitmap

                BackgroundActivity.onBackgroundPicked?.invoke(p1, 0, "gallery")
                activity.settingsDialog?.dismiss()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                p1 as String
                p2 as Bitmap

                BackgroundActivity.onBackgroundPicked?.invoke(p1, 0, "gallery")
                activity.settingsDialog?.dismiss()
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
