/*
 * Writes a value picked in the settings dialog back into CreateAnimActivity, chosen by its type
 * key. The frame rate is parsed to an Int and the canvas size is stored as text. Both kinds do the
 * same thing, and unknown types are ignored.
 */
package createanim.listeners

import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity

class ValueOptionCallback(
    private val activity: CreateAnimActivity,
    private val kind: Int
) : Function2<String, String, Unit> {
    override fun invoke(type: String, value: String) {
        when (kind) {
            0 -> {
                if (type == "frames_per_second") {
                    // toInt throws NumberFormatException for non-numeric text such as "24 FPS".
                    activity.framesPerSecond = value.toInt()
                } else if (type == "canvas_size") {
                    activity.aspectRatio = value
                }
            }

            else -> {
                if (type == "frames_per_second") {
                    activity.framesPerSecond = value.toInt()
                } else if (type == "canvas_size") {
                    activity.aspectRatio = value
                }

            }
        }
    }
}
