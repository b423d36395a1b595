package app.animation.rewards

import android.graphics.Bitmap
import app.dialog.ExportCallback
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.waynejo.androidndkgif.GifEncoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the frames to a GIF or MP4 in videoDirectory, chosen by activity.type; any other type
 * writes nothing and never calls back.
 */
suspend fun ExportFramesTask( activity: CustomizeActivity, frames: ArrayList<Bitmap>, videoDirectory: File,callback:ExportCallback) {

    when (activity.type) {
        activity.getString(R.string.GIF) -> {
            val fileSave = activity.selectedIndex
            val gifPath = videoDirectory.absolutePath + "/" + activity.fileName + ".gif"
            val gifEncoder = GifEncoder()
            gifEncoder.a = 0
            // selectedIndex acts as frames per second, so it must not be zero; integer division
            // makes 3 give 333 ms per frame.
            val delay = 1000 / fileSave

            try {
                // With no frames nothing is encoded, but the finally block still dismisses with
                // gifPath.
                if (frames.isNotEmpty()) {

                    gifEncoder.c(
                        frames.first().width,
                        frames.first().height,
                        gifPath
                    )

                    for (bitmap in frames) {
                        // Every frame is scaled to the first frame's size, the same size passed
                        // above, so differing bitmaps still match.
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            frames.first().width,
                            frames.first().height,
                            false
                        )
                        gifEncoder.b(scaledBitmap, delay)
                    }

                    gifEncoder.a()

                }
            } finally {
                // Runs even when encoding throws, so the dialog is always dismissed.
                activity.runOnUiThread(DialogDismissRunnable(callback,activity, gifPath,1))
            }
        }

        activity.getString(R.string.VIDEO) -> {
            val fileSave = activity.selectedIndex
            val videoPath = videoDirectory.absolutePath + "/" + activity.fileName + ".mp4"
            // Declared outside try so finally can close it when a later step throws.
            var output: P8.a_2? = null

            try {
                var fos = FileOutputStream(videoPath)
                val mp4FileChannel = fos.channel
                output =
                    P8.a_2()
                output.a = mp4FileChannel
                val videoConfig =
                    R8.d_2(
                        fileSave,
                        1,
                    )
                val mp4FrameEncoder = B8.a_2(output, videoConfig)
                for (bitmap in frames) {
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        frames.first().width,
                        frames.first().height,
                        false
                    )
                    mp4FrameEncoder.b(scaledBitmap)
                }
                val result = mp4FrameEncoder.e as C8.b_2

                if (result.a) {
                    val sink =
                        result.d as V8.c_2
                    sink.a()
                } else {
                    Q8.c_2.b("No frames output.")
                }
                val encodedOutput =
                    result.c as P8.a_2?
                if (encodedOutput != null) {
                    /**
                     * close mp4 file
                     */
                    try {
                        encodedOutput.close()
                    } catch (e: IOException) {
                        /* do nothing */
                    }
                }
            } finally {
                // Close failures are ignored so the UI callback below is still posted.
                if (output != null) {
                    try {
                        output.close()
                    } catch (e: IOException) {
                        /* do nothing */
                    }
                }
                // always notify the UI, also when encoding failed
                activity.runOnUiThread(DialogDismissRunnable(callback,activity, videoPath,0))
            }
        }

        else -> {}
    }
}
