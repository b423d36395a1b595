/*
 * Launches TemplateActivity for one model. Kind 0 builds the Intent and hands it to a kind-1
 * instance, which attaches the model under template_selected and posts a ResetLoadedRunnable 300
 * ms later. Kind 0 then starts the activity.
 */
package animation.category

import android.content.Intent
import android.os.Handler
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.feature.template.TemplateActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel

class TemplateLaunchAction(
    val model: AnimationModel,
    val activity: CategoryActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Shortcut used by the click handlers; it always builds a kind-0 launcher.
     */
    constructor(activity: CategoryActivity, model: AnimationModel) : this(model = model, activity = activity, kind = 0)

    override fun invoke(obj: Any?): Unit = when (this.kind) {
        0 -> {
            val model = this.model

            val action = TemplateLaunchAction(
                activity = this.activity,
                model = model,
                kind = 1
            )
            val intent = Intent(this.activity, TemplateActivity::class.java)
            // Runs before startActivityForResult so the extra is already in the Intent when it is
            // sent.
            action.invoke(intent)
            // A negative request code means onActivityResult is not called for this launch.
            this.activity.startActivityForResult(intent, -1, null)
            Unit
        }
        1 -> {
            val intent = obj as Intent
            val model = this.model
            intent.putExtra("template_selected", model)
            // Kind 1 and the else branch differ only in the code passed to
            // ResetLoadedRunnable: 1 here, 0 below.
            Handler().postDelayed(ResetLoadedRunnable(this.activity, 1), 300L)
            Unit
        }
        else -> {
            val intent = obj as Intent
            val model = this.model
            intent.putExtra("template_selected", model)
            Handler().postDelayed(ResetLoadedRunnable(this.activity, 0), 300L)
            Unit
        }
    }
}
