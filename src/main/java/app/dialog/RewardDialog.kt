/*
 * Shows a reward offer with a close icon, a watch-video option and an optional watch-all option.
 * Each one runs its callback and then dismisses the dialog. The views are looked up in onCreate,
 * so the lateinit fields can only be used after onCreate has run.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2

/**
 * Reward offer dialog. When `showWatchAll` is false, the watch-all option is hidden.
 */
class RewardDialog(
    activity: Activity,
    val showWatchAll: Boolean,
    val onWatchVideo: () -> Unit,
    val onWatchAll: () -> Unit,
) : Dialog(activity) {

    /**
     * Always an empty lambda, so the close icon in effect only dismisses the dialog.
     */
    val onClose: () -> Unit = {}

    lateinit var ivClose: ImageView
    lateinit var llWatchVideo: LinearLayout
    lateinit var llWatchAll: LinearLayout

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.dialog_reward)
        // Only outside touches are blocked; the dialog stays cancelable, so back can still cancel
        // it.
        setCanceledOnTouchOutside(false)

        ivClose = findViewById(R.id.ivClose)
        llWatchVideo = findViewById(R.id.llWatchVideo)
        llWatchAll = findViewById(R.id.llWatchAll)

        // Hidden with GONE rather than INVISIBLE, so the option takes no space in the layout.
        llWatchAll.visibility = if (!showWatchAll) {
            View.GONE
        } else {
            View.VISIBLE
        }

        g_2.x(ivClose) {
            onClose.invoke()
            dismiss()
        }

        g_2.x(llWatchVideo) {
            onWatchVideo.invoke()
            dismiss()
        }

        g_2.x(llWatchAll) {
            onWatchAll.invoke()
            dismiss()
        }
    }
}
