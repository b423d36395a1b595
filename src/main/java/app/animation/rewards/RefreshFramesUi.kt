/*
 * Refreshes the frame list and makes the first frame both the draw view's template source and the
 * selected frame; frames must be non-empty, or first() throws.
 */
package app.animation.rewards

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.facebook.appevents.g_2

suspend fun RefreshFramesUi(activity: CustomizeActivity) {
    activity.frameAdapter.notifyDataSetChanged()
    activity.binding.currentDrawView.templateBitmap = activity.frames.first().temPlateBm
    activity.selectFrame(activity.frames.first())
    g_2.o(activity.binding.loadingView)
}
