/*
 * Previews a saved animation file in a dialog, either as an animated GIF loaded through Glide or
 * as a looping video. The share and download actions only invoke the callbacks given by the
 * caller. The path is wrapped in a File during init, and if nothing exists there, neither view is
 * loaded.
 */
package com.midaren.drawanimation.animationcreator.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.core.net.toUri
import com.midaren.drawanimation.animationcreator.databinding.DialogPreviewBinding
import com.facebook.appevents.g_2
import app.prefs.LanguagePrefs
import com.bumptech.glide.Glide
import java.io.File

class PreviewDialog(
    context: Context,
    var path: String,
    val shareCallback: () -> Unit,
    val dowloadCallback: () -> Unit,
) : Dialog(context) {
    val binding: DialogPreviewBinding = DialogPreviewBinding.inflate(layoutInflater)
    private var filePath = ""
    /**
     * Set during init to the File for path, whether or not that file exists.
     */
    var file:File ?= null
    init {
        LanguagePrefs.applyLanguage(context)

        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        g_2.x(binding.ivShare) { shareCallback.invoke() }
        g_2.x(binding.ivDowload) { dowloadCallback.invoke() }
        val mFile = File(path)
        file = mFile
        if (mFile.exists()) {
            val absolutePath = mFile.absolutePath
            // This is a plain, case-sensitive suffix check. "clip.gif" takes the GIF branch, while
            // "clip.GIF" falls through to the video branch.
            if (absolutePath.endsWith("gif")){
                g_2.p(binding.ivAnimationGif)
                g_2.o(binding.vvAnimation)
                Glide.with(context).asGif().load(path).into(binding.ivAnimationGif)
            }else{
                g_2.o(binding.ivAnimationGif)
                g_2.p(binding.vvAnimation)
                binding.vvAnimation.setVideoURI(path.toUri())
                // Loop the preview video
                binding.vvAnimation.setOnCompletionListener {
                    binding.vvAnimation.start()
                }
                // Playback starts inside init, so it is already running before show is called.
                binding.vvAnimation.start()
            }
        }
    }
}
