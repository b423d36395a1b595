/*
 * Shows an unlock prompt with a close icon and a watch-video row. Each runs its own callback and
 * then closes the dialog.
 */
package com.midaren.drawanimation.animationcreator.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2

/**
 * onClose defaults to doing nothing, so callers may pass only onWatchVideo.
 */
class UnlockItemDialog(
    activity: Activity,
    private val onClose: () -> Unit = { },
    private val onWatchVideo: () -> Unit,
) : Dialog(activity) {

    private lateinit var ivClose: ImageView
    private lateinit var llWatchVideo: LinearLayout

    // Must run after setContentView, since the lateinit views are found by id in that layout.
    private fun init() {
        ivClose = findViewById(R.id.iv_close)
        llWatchVideo = findViewById(R.id.ll_watch_video)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_unlock_items)
        // Outside taps no longer close the dialog, but back press still does, and that path runs
        // neither callback.
        setCanceledOnTouchOutside(false)
        init()
        g_2.x(ivClose) {
            onClose.invoke()
            dismiss()
        }
        g_2.x(llWatchVideo) {
            onWatchVideo.invoke()
            dismiss()
        }

    }

}
