/*
 * A Runnable that, each time it runs, launches ShowNextFrame on the main scope with the shared
 * imgCounter and then reposts itself on activity.handler after delay, so playback keeps looping.
 */
package app.animation.rewards

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FrameTicker(
    private val activity: CustomizeActivity,
    private val delay: Long,
    private val imgCounter: Ref.IntRef
) : Runnable {

    override fun run() {
        MainScope().launch {
            ShowNextFrame(activity,imgCounter)
        }
        activity.handler.postDelayed(this, delay)
    }
}
