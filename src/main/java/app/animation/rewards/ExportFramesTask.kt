/*
 * Writes the given bitmaps to a GIF or an MP4 in videoDirectory and names the file from
 * activity.fileName. The format is picked by comparing activity.type with string resources. Both
 * branches scale every frame to the first frame's size before encoding it. A finally block posts
 * DialogDismissRunnable on the UI thread with the output path and 1 for GIF or 0 for video, so it
 * runs even when encoding throws, and the exception still reaches the caller.
 */
package app.animation.rewards

import android.graphics.Bitmap
import app.dialog.AppDialog
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.waynejo.androidndkgif.GifEncoder
import org.jcodec.api.android.AndroidSequenceEncoder
import java.io.File

suspend fun ExportFramesTask( activity: CustomizeActivity, frames: ArrayList<Bitmap>, videoDirectory: File,dialog:AppDialog) {

    // Any type matching neither resource falls to else: no file is written and no runnable is
    // posted.
    when (activity.type) {
        activity.getString(R.string.GIF) -> {
            val fps = activity.framesPerSecond
            val gifPath = videoDirectory.absolutePath + "/" + activity.fileName + ".gif"
            val gifEncoder = GifEncoder()
            gifEncoder.a = 0
            // fps must not be zero; integer division
            // makes 3 give 333 ms per frame.
            val delay = 1000 / fps

            try {
                // With no frames the encoder is never initialised and no GIF is written, yet the
                // finally block still posts gifPath.
                if (frames.isNotEmpty()) {

                    gifEncoder.init(
                        frames.first().width,
                        frames.first().height,
                        gifPath
                    )

                    for (bitmap in frames) {
                        // init fixed the GIF dimensions, so frames of another size are stretched
                        // to the first frame's size; false turns off filtering while scaling.
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            frames.first().width,
                            frames.first().height,
                            false
                        )
                        gifEncoder.encodeFrame(scaledBitmap, delay)
                    }

                    gifEncoder.close()

                }
            } finally {
                activity.runOnUiThread(DialogDismissRunnable(dialog,activity, gifPath,1))
            }
        }

        activity.getString(R.string.VIDEO) -> {
            val fps = activity.framesPerSecond
            val videoPath = videoDirectory.absolutePath + "/" + activity.fileName + ".mp4"

            try {
                // jcodec writes the MP4 at fps frames per second into videoPath.
                val mp4FrameEncoder = AndroidSequenceEncoder.createSequenceEncoder(File(videoPath), fps)
                // An empty list skips this loop, so frames.first() is never reached and finish
                // still runs.
                for (bitmap in frames) {
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        frames.first().width,
                        frames.first().height,
                        false
                    )
                    mp4FrameEncoder.encodeImage(scaledBitmap)
                }
                /**
                 * close mp4 file
                 */
                mp4FrameEncoder.finish()
            } finally {
                // always notify the UI, also when encoding failed
                activity.runOnUiThread(DialogDismissRunnable(dialog,activity, videoPath,0))
            }
        }

        else -> {}
    }
}
