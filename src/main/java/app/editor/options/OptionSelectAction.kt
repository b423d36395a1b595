package app.editor.options

import H5.c_2
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.callbacks.OutputCallback
import app.databinding.CreateAnimBinding
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import kotlin.jvm.internal.Ref

/**
 * Click handler for the dialog's action text. It reads dialog.selectedValue, which only the picker
 * listener updates.
 */
class OptionSelectAction (
    private val dialog: SettingsDialogFragment,
    private val imageUri: Ref.ObjectRef<Uri?>,
    private val backgroundPath: String?
) : (View) -> Unit {
    override fun invoke(it: View) {
        val callback = dialog.activity as? SeeMoreCallback
        if (callback != null) {
            val value = dialog.selectedValue
            // A SeeMoreCallback activity that is not a CreateAnimActivity makes this cast throw
            // ClassCastException.
            val createAnimActivity = callback as CreateAnimActivity
            if (createAnimActivity.isFpsOption) {
                (createAnimActivity.binding as CreateAnimBinding).fpsText.text = "$value fps"
                createAnimActivity.optionDialog?.dismiss()
            } else {
                (createAnimActivity.binding as CreateAnimBinding).canvasSizeText.text = value
                createAnimActivity.optionDialog?.dismiss()
            }
        }
        // The frames and canvas keys report through onOptionChanged. Every other key shows the
        // loading dialog and may load the image into the crop view.
        if (dialog.optionKey == "frames_per_second") {
            dialog.onOptionChanged?.invoke(dialog.optionKey, dialog.selectedValue)
        } else if (dialog.optionKey == "canvas_size") {
            dialog.onOptionChanged?.invoke(dialog.optionKey, dialog.selectedValue)
        } else {
            dialog.alertDialog?.show()
            // Only the "canvas_size_background" branch sets imageUri, so the image loads only
            // there and only with a path.
            if (imageUri.element != null && backgroundPath != null) {
                val cropView = dialog.binding.cropView
                val outputCallback = OutputCallback(dialog, 7)
                cropView.setOutputMaxSize(0, 0)
                val load = c_2(cropView, imageUri.element!!, outputCallback, 1)
                cropView.L.submit(load)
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
