/*
 * Runs one frame action chosen by mode. Mode 0 shows the reward_custom rewarded ad and passes its
 * result to ActivityCallback mode 0 together with this frame. Any other mode deletes the frame
 * from activity.frames, moves the selection if needed, and ends with one adapter refresh for the
 * whole list.
 */
package app.animation.rewards

import android.graphics.Color
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import app.ads.RewardHelper
import brush.DrawSettings

class CustomizeInvoker(
    private val activity: CustomizeActivity,
    private val model: FrameModel,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        return when (mode) {
            0 -> {
                RewardHelper.showRewardAds(
                    activity, "reward_custom",
                    "reward_custom"
                ) { ActivityCallback(0, activity, model).invoke(it) }
                Unit
            }

            else -> {
                // delete the frame; the list always keeps at least one frame
                var currentFrame = model
                activity.apply {
                    // With more than two frames, the given frame is removed, and the selection
                    // moves only if that frame was selected. The index is taken before removal and
                    // compared with the new size. Example with 4 frames: deleting index 3 or 2
                    // leaves size 3, and since 3 or 2 is at least 2, index 2 or 1 is selected.
                    // Deleting index 1 selects index 1, the frame that slid into its place.
                    if (frames.size > 2) {
                        val indexToRemove = frames.indexOf(currentFrame)
                        frames.remove(currentFrame)
                        if (currentFrame.isSelected) {
                            if (indexToRemove >= frames.size - 1) {
                                currentFrame = frames[indexToRemove - 1]
                                selectFrame(currentFrame)
                                frames.forEachIndexed { i, it ->
                                    it.isSelected = i == indexToRemove - 1
                                }
                            } else {
                                currentFrame = frames[indexToRemove]
                                selectFrame(currentFrame)
                                frames.forEachIndexed { i, it ->
                                    it.isSelected = i == indexToRemove
                                }
                            }
                        }
                    } else {
                        // With two or fewer frames, index 0 is removed whichever frame was passed,
                        // and a new blank frame is inserted at index 0, so the count stays the
                        // same. On an empty list removeAt throws.
                        frames.removeAt(0)
                        frames.add(
                            0, FrameModel(
                                id = Math.random(),
                                brush = DrawSettings(resources).apply {
                                    // The new frame's brush starts on brush 0, with
                                    // setBrushSize(0, 0.2f) and opaque black as its color.
                                    settings.selectBrush(0)
                                    settings.setBrushSize(0, 0.2f)
                                    settings.setColor(Color.parseColor("#FF000000"))
                                }
                            )
                        )
                        currentFrame = frames.first()
                        selectFrame(currentFrame)
                    }
                    frameAdapter.notifyDataSetChanged()
                }
                Unit
            }
        }
    }
}
