/*
 * Starts looping playback: builds a FrameTicker around a new counter starting at 0, keeps it in
 * activity.pendingRunnable and posts its first run one delay later.
 */
package app.animation.rewards

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import kotlin.jvm.internal.Ref

suspend fun StartPlayback(activity: CustomizeActivity) {
    // Integer division: 24 fps gives 41 ms, and 0 fps throws ArithmeticException.
    val delay = (1000 / activity.framesPerSecond).toLong()
    val imgCounter = Ref.IntRef() // Initialize counter to zero

    val ticker = FrameTicker(activity, delay, imgCounter)
    activity.pendingRunnable = ticker

    activity.handler.postDelayed(ticker, delay)
}
