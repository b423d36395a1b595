/*
 * Shows the frame at imgCounter in ivDemo and advances the shared counter for the next tick.
 */
package app.animation.rewards

import android.util.Log
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import kotlin.jvm.internal.Ref

suspend fun ShowNextFrame(activity: CustomizeActivity, imgCounter: Ref.IntRef) {
    activity.binding.ivDemo.apply {
        setImageBitmap(activity.frames[imgCounter.element].frameBm)
        Log.e("frame_at", "" + imgCounter.element)
        // The counter wraps once it reaches lastIndex - 1: with 5 frames it shows indices 0, 1, 2,
        // 3, then 0 again.
        if (imgCounter.element < activity.frames.lastIndex - 1) {
            imgCounter.element++
        } else {
            imgCounter.element = 0
        }
    }
}
