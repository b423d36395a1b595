/*
 * Implements the editor's draw listener and activity-result callbacks in one class, with `kind`
 * selecting the behaviour and `target` holding the object it acts on. After a stroke, the canvas's
 * bitmaps and action stack are copied into the matching frame and into `currentFrame`, and the
 * frame list is refreshed. Kind 8 decodes a picked image URI, saves it as a JPEG in app storage
 * and opens a settings dialog with that path. Any other result kind is handed to `target`, called
 * as a function.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.midaren.drawanimation.animationcreator.views.brushview.DrawingView

import app.adapters.GalleryPickCallback
import app.editor.options.SettingsDialogFragment

import java.io.File
import java.io.FileOutputStream

/**
 * The type of `target` must match `kind`: it must be a `CustomizeActivity` for draw events, a
 * `BackgroundActivity` for kind 8, and an `(ActivityResult) -> Unit` otherwise, or a cast throws
 * `ClassCastException`.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
) : ActivityResultCallback<Any?>, DrawingView.OnDrawListener {

    /** Kind 9: a finished drawing action on the editor's canvas. */
    override fun onDrawFinished() {
        syncFrameState()
    }

    /**
     * Both the matched list entry and `currentFrame` get the same bitmaps and action stack. If no
     * entry matches, nothing is copied, but the adapter is still notified.
     */
    fun syncFrameState() {
        val activity = target as CustomizeActivity
        activity.prepareFrameSync()
        // find the last frame whose id matches the current frame's id
        val iterator = activity.frames.listIterator(activity.frames.size)
        var model: FrameModel? = null
        while (true) {
            if (!iterator.hasPrevious()) {
                model = null
                break
            }
            val previous = iterator.previous()
            if (previous.id == activity.currentFrame?.id) {
                model = previous
                break
            }
        }
        if (model != null) {
            model.drawingBitmap = activity.binding.currentDrawView.drawingBitmap
            model.bgBitmap = activity.binding.currentDrawView.bgBitmap
            model.frameBm = activity.binding.currentDrawView.exportBitmap()
            model.actionStack = activity.binding.currentDrawView.actionStack
            activity.currentFrame?.drawingBitmap = activity.binding.currentDrawView.drawingBitmap
            activity.currentFrame?.bgBitmap = activity.binding.currentDrawView.bgBitmap
            activity.currentFrame?.frameBm = activity.binding.currentDrawView.exportBitmap()
            activity.currentFrame?.actionStack = activity.binding.currentDrawView.actionStack
        }
        // Runs on both the match and no-match paths, so the frame strip is refreshed after every
        // stroke.
        activity.frameAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            8 -> {
                // A null result returns early, and no dialog is shown.
                if (o == null) return

                o as Uri
                val activity = target as BackgroundActivity

                val bitmap: Bitmap? = try {
                    // API 28 and up decode through `ImageDecoder`, and older versions use the
                    // deprecated `MediaStore` call. A decode error is logged and leaves `bitmap`
                    // null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(activity.contentResolver, o)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(activity.contentResolver, o)
                    }
                } catch (e: Exception) { e.printStackTrace(); null }
                // The millisecond timestamp gives each pick a new name of the form
                // `user_pick_<millis>.jpg`, so earlier picks are not overwritten.
                val filename = "user_pick_" + System.currentTimeMillis() + ".jpg"
                val file: File? = bitmap?.let {
                    try {
                        val f = File(activity.filesDir, filename)
                        // The image is written as JPEG at quality 90. A write failure is logged
                        // and yields a null file.
                        FileOutputStream(f).use { out ->
                            it.compress(Bitmap.CompressFormat.JPEG, 90, out)
                            out.flush()
                        }
                        f
                    } catch (e: Exception) { e.printStackTrace(); null }
                }

                // If decoding or writing failed, the path is an empty string, and the dialog still
                // opens.
                val path = file?.absolutePath ?: ""
                val dialog = SettingsDialogFragment()
                val args = Bundle()
                args.putString("option_select", "canvas_size_background")
                args.putString("option_bg_path", path)
                args.putString("option_value_default", "")
                dialog.arguments = args
                activity.settingsDialog = dialog
                dialog.onImageSelected = GalleryPickCallback(activity, 1)
                // The tag is read from the dialog just stored, before `show` adds it to the
                // fragment manager.
                dialog.show(activity.supportFragmentManager, activity.settingsDialog?.tag)
            }
            else -> {
                (target as (ActivityResult) -> Unit).invoke(o as ActivityResult)
            }
        }
    }
}
