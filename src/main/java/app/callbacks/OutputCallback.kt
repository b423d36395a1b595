/*
 * Writes a finished crop to a cache file and passes both its path and the bitmap to the settings
 * sheet's onImageSelected callback. A null crop is skipped entirely, so then the callback does not
 * run and the loading dialog does not close.
 */
package app.callbacks

import android.graphics.Bitmap
import android.widget.Toast
import app.editor.options.SettingsDialogFragment
import com.isseiaoki.simplecropview.callback.CropCallback
import com.midaren.drawanimation.animationcreator.R
import java.io.File
import java.io.FileOutputStream

/**
 * Crop result of the "canvas_size_background" sheet (kind 7): the crop is written to
 * cacheDir/temp_bitmap.png and handed to the sheet's onImageSelected; the loading dialog closes
 * on success and on error.
 */
class OutputCallback(
    private val dialog: SettingsDialogFragment,
    private val kind: Int
) : CropCallback {
    override fun onSuccess(cropped: Bitmap?) {
        cropped?.let {
            // A fixed name in the cache dir, so each crop overwrites the previous file.
            val file = File(dialog.requireContext().cacheDir, "temp_bitmap.png")
            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // of 100 has no effect.
            FileOutputStream(file).use { out ->
                it.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            dialog.onImageSelected?.invoke(file.absolutePath, it)
            dialog.alertDialog?.dismiss()
        }
    }

    override fun onError(e: Throwable?) {
        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.failed), Toast.LENGTH_SHORT).show()
        dialog.alertDialog?.dismiss()
    }
}
