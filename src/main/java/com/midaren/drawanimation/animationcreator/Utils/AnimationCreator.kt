/*
 * Turns ordered frames into GIF or MP4 files and copies a finished file into shared media storage.
 * The Bitmap variants scale every frame to the first frame's size, and they pass the output path
 * to a callback whether or not encoding succeeded. The path variants read content URI strings,
 * stretch each frame to 512x512, swallow any Throwable and return the output path.
 * saveFileToExternalStorage picks the Pictures or Movies folder and MIME type by whether the
 * source path contains "gif". It then writes through MediaStore on API 29 and up, or by a direct
 * file copy plus a media scan below that.
 */
package com.midaren.drawanimation.animationcreator.Utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.midaren.drawanimation.animationcreator.R
import com.waynejo.androidndkgif.GifEncoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.jcodec.common.io.FileChannelWrapper
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.Rational
import org.jcodec.api.android.AndroidSequenceEncoder as Mp4Encoder

object AnimationCreator {
    /**
     * Every frame is scaled to the first bitmap's size. fps must be above zero: 1000 / 0 throws
     * before the try, so callback never runs.
     */
    fun createGifFromBitmap(bitmaps: List<Bitmap>, fps: Int, outputPath: String,callback: (String) -> Unit){
        val gifEncoder = GifEncoder()
        // Integer division: fps = 12 gives 83 and fps = 30 gives 33; any fps above 1000 gives 0.
        val interval = 1000 / fps
        try {
            // With an empty list the encoder is never initialised or closed, so no file is
            // produced, yet callback still receives outputPath.
            if (bitmaps.isNotEmpty()) {
                gifEncoder.init(
                    bitmaps.first().width,
                    bitmaps.first().height,
                    outputPath
                )

                for (bitmap in bitmaps) {
                    val currentBitmap = Bitmap.createScaledBitmap(
                        /* src = */ bitmap,
                        /* dstWidth = */ bitmaps.first().width,
                        /* dstHeight = */ bitmaps.first().height,
                        /* filter = */ false
                    )
                    gifEncoder.encodeFrame(currentBitmap, interval)
                }

                // Closing completes the GIF. If encodeFrame throws, close is skipped, and the
                // exception reaches the caller after callback has run.
                gifEncoder.close()
            }
        } finally {
            // Runs on success, on empty input and on failure alike, so receiving the path does not
            // prove the file is complete.
            callback(outputPath)
        }
    }

    /**
     * Each entry is parsed as a URI and read through the content resolver. Every frame shows for
     * 500 ms, and any Throwable is silently dropped, so the returned path may hold a partial file
     * or none at all.
     */
    fun createGifFromPath(context: Context, imagePaths: List<String>, outputPath: String): String {
            val gifEncoder = GifEncoder()
        try {
            if (imagePaths.isNotEmpty()) {
                (
                    context.contentResolver?.openInputStream(Uri.parse(imagePaths[0]))
                        .use { BitmapFactory.decodeStream(it) }
                )
                // The canvas size is fixed, so the source aspect ratio is not kept: a 1080x1920
                // image is stretched to 512x512.
                gifEncoder.init(512, 512, outputPath)

                for (imagePath in imagePaths) {
                    val currentBitmap = Bitmap.createScaledBitmap(
                        (
                            context.contentResolver?.openInputStream(Uri.parse(imagePath))
                                .use { BitmapFactory.decodeStream(it) }
                        ), 512, 512, false
                    )
                    // 500 matches what createGifFromBitmap computes for fps = 2 (1000 / 2).
                    gifEncoder.encodeFrame(currentBitmap, 500)
                }

                gifEncoder.close()
            }
        } catch (_: Throwable) {
        }
        return outputPath
    }

    /**
     * The frame rate is fps/1, so fps = 12 shows each image for 1/12 s. Errors from opening the
     * file or encoding still reach the caller, but only after the channel is closed and callback
     * has run.
     */
    fun createMp4FromBitmap(images: List<Bitmap>, fps: Int, path: String, callback: (String) -> Unit) {
        var channel: FileChannelWrapper? = null
        try {
            channel = FileChannelWrapper(FileOutputStream(path).channel)
            val encoder = Mp4Encoder(channel, Rational(fps, 1))
            for (image in images) {
                // All frames must share one size, so each is scaled to the first image's size. An
                // empty list skips the loop, so first() is never called and finish runs with no
                // frames.
                val currentBitmap = Bitmap.createScaledBitmap(
                    /* src = */ image,
                    /* dstWidth = */ images.first().width,
                    /* dstHeight = */ images.first().height,
                    /* filter = */ false
                )
                encoder.encodeImage(currentBitmap)
            }
            // finish the video if any frame was written, then close the encoder output
            encoder.finish()
        } finally {
            // Also reached with channel still null when opening path failed; callback then gets path
            // even though nothing may have been written.
            NIOUtils.closeQuietly(channel)
            callback(path)
        }
    }

    /**
     * Decodes each URI string, stretches it to 512x512 and encodes it. Any Throwable is swallowed
     * and path is returned regardless, so callers get no signal of failure.
     */
    fun createMp4FromPath(context: Context, images: List<String>, path: String): String {
        var channel: FileChannelWrapper? = null
        try {
            channel = FileChannelWrapper(FileOutputStream(path).channel)
            // Rational(25, 20) is 1.25 frames per second, so each image stays on screen for 0.8 s.
            val encoder = Mp4Encoder(channel, Rational(25, 20))

            for (image in images) {
                // A null stream or a failed decode throws inside the loop. The catch then ends the
                // whole run, keeping frames already encoded but never reaching finish.
                val bmp = (
                    context.contentResolver!!.openInputStream(
                        Uri.parse(
                            image
                        )
                    ).use { BitmapFactory.decodeStream(it) }
                )
                encoder.encodeImage(Bitmap.createScaledBitmap(bmp, 512, 512, false))
            }
            // finish the video if any frame was written, then close the encoder output
            encoder.finish()
        } catch (_: Throwable) {
        } finally {
            // Runs on every exit path, and closeQuietly keeps close errors from escaping.
            NIOUtils.closeQuietly(channel)
        }
        return path
    }

    /**
     * The gif test looks at the whole absolute path, so a directory name containing "gif" also
     * selects the image folder and MIME type.
     */
    fun saveFileToExternalStorage(context: Context, fileName: String, sourceFile: File) {
        val folderType: String
        val mimeType: String
        if (sourceFile.absolutePath.contains("gif")) {
            folderType = Environment.DIRECTORY_PICTURES
            mimeType = "image/gif"
        } else {
            folderType = Environment.DIRECTORY_MOVIES
            mimeType = "video/mp4"
        }

        // On API 29 and up the file goes in through a MediaStore insert with RELATIVE_PATH instead
        // of a direct filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, folderType)
            }
            val uri = if (sourceFile.absolutePath.contains("gif")) {
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
            // insert may return null; then nothing is copied and no toast is shown.
            uri?.let {
                // Unlike the branch below, nothing here catches exceptions. A null output stream
                // makes outputStream!! throw, and so does a failed copy.
                context.contentResolver.openOutputStream(it).use { outputStream ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(outputStream!!)
                        Log.d("DowloadFile", "File dow successfully")
                        Toast.makeText(context, R.string.dowload_to_success, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            // Below API 29 the public folder is written directly. The result of mkdirs is ignored,
            // so a failure only shows up when the FileOutputStream is opened.
            val folderPath = Environment.getExternalStoragePublicDirectory(folderType)
            if (!folderPath.exists()) {
                folderPath.mkdirs()
            }

            // An existing file with the same name is overwritten, because FileOutputStream
            // truncates it.
            val outputFile = File(folderPath, fileName)

            try {
                FileOutputStream(outputFile).use { outputStream ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(outputStream)

                        // The scan lets media apps index the new file. Its callback is null, so
                        // completion is not observed.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(outputFile.toString()),
                            arrayOf(mimeType),
                            null
                        )
                        Log.d("DowloadFile", "File dow successfully")
                        Toast.makeText(context, R.string.dowload_to_success, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
