package app.editor.options

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.callbacks.OutputCallback
import com.midaren.drawanimation.animationcreator.dialog.selectCreateDialog.IOptionSelectListener
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import kotlin.jvm.internal.Ref

/**
 * Click handler for the dialog's action text. It reads dialog.selectedValue, which the default and the picker
 * listener updates.
 */
class OptionSelectAction (
    private val dialog: SettingsDialogFragment,
    private val imageUri: Ref.ObjectRef<Uri?>,
    private val backgroundPath: String?
) : (View) -> Unit {
    override fun invoke(it: View) {
        val callback = dialog.activity as? IOptionSelectListener
        if (callback != null) {
            val value = dialog.selectedValue
            // An IOptionSelectListener activity that is not a CreateAnimActivity makes this cast throw
            // ClassCastException.
            val createAnimActivity = callback as CreateAnimActivity
            if (createAnimActivity.isFpsOption) {
                createAnimActivity.binding.tvFramesPerSecond.text = "$value fps"
                createAnimActivity.settingsDialog.dismiss()
            } else {
                createAnimActivity.binding.tvCanvasSize.text = value
                createAnimActivity.settingsDialog.dismiss()
            }
        }
        // The frames and canvas keys report through onValueSelected. Every other key shows the
        // loading dialog and may load the image into the crop view.
        if (dialog.optionKey == "frames_per_second") {
            dialog.onValueSelected?.invoke(dialog.optionKey, dialog.selectedValue)
        } else if (dialog.optionKey == "canvas_size") {
            dialog.onValueSelected?.invoke(dialog.optionKey, dialog.selectedValue)
        } else {
            dialog.alertDialog?.show()
            // Only the "canvas_size_background" branch sets imageUri, so the image loads only
            // there and only with a path.
            if (imageUri.element != null && backgroundPath != null) {
                val cropView = dialog.binding.ivBackgroundCanvas
                val outputCallback = OutputCallback(dialog, 7)
                cropView.setOutputMaxSize(0, 0)
                cropView.cropAsync(imageUri.element!!, outputCallback)
            }
            try {
                // Only touches the binding; an uninitialized binding ends in the error toast
                dialog.binding
                imageUri.element
            } catch (e: Exception) {
                Toast.makeText(
                    dialog.requireContext(),
                    dialog.getString(R.string.error_canvas_size) + " ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
