/*
 * Builds the intent for the next step of the create screen, lets ActivityActions fill in its
 * extras, and starts it from the create screen.
 */
package createanim.listeners

import android.content.Intent
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity

/**
 * Runs after the interstitial: kind 0 opens the background picker with the current colour,
 * kind 1 opens the editor with the project's extras (ActivityActions kinds 1 and 0).
 */
class OpenNextScreenAction(
    private val activity: CreateAnimActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 goes to the background picker; any other value, not just 1, goes to the
        // editor.
        val intent = if (kind == 0) {
            Intent(activity, BackgroundActivity::class.java).also { ActivityActions(activity, 1).invoke(it) }
        } else {
            Intent(activity, CustomizeActivity::class.java).also { ActivityActions(activity, 0).invoke(it) }
        }
        // The extras are added inside also before the intent is handed back, so startActivity
        // always receives the filled-in intent.
        activity.startActivity(intent)
    }
}
