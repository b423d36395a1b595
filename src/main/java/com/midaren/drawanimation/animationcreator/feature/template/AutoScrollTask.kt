/*
 * Drives playback by rescheduling itself on every run. The shared IntRef holds the next frame, so
 * the position lives outside the task and persists between runs.
 */
package com.midaren.drawanimation.animationcreator.feature.template

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midaren.drawanimation.animationcreator.utils.Constants
import kotlin.jvm.internal.Ref

/**
 * Template preview playback: each run shows frame `index` in the big preview, scrolls the frame
 * strip to it, steps the index (wrapping at the end) and posts itself again after `speed` ms on
 * the activity's handler (TemplateActivity.onDestroy removes it there).
 */
class AutoScrollTask(
    private val activity: TemplateActivity,
    private val frames: List<String>,
    private val index: Ref.IntRef,
    private val speed: Long
) : Runnable {
    override fun run() {
        // Stops the loop once the activity is going away: returning without posting ends the
        // chain.
        if (activity.isFinishing || activity.isDestroyed) return
        val position = index.element
        val preview = activity.binding.ivTemplatePreview
        // Loading is asynchronous, so the preview may update after the strip has scrolled; each
        // frame name is trimmed before it is appended to the thumbnail path.
        Glide.with(activity).asBitmap().load(Constants.animationThumbPath + frames[position].trim())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    preview.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        activity.binding.rcvTemplateItem.scrollToPosition(position)
        // Wraps to 0 after the last frame; with 4 frames, the order is 0, 1, 2, 3, 0.
        index.element = (position + 1) % frames.size
        activity.handler.postDelayed(this, speed)
    }
}
