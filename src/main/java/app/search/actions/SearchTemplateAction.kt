/*
 * Runs after a template is chosen on the search screen. Type 0 adds the model to the given Intent
 * as template_selected. Any other type sets hasAds to 1 and sets the pass-all flag once every
 * entry in animationsWithAds has hasAds 1. It then hands that list to RewardHelper, redraws the
 * suggestion list and opens TemplateActivity with the model. Both types post a
 * DelayedSearchRefresh that clears loadedState after 300 ms.
 */
package app.search.actions

import android.content.Intent
import android.os.Handler
import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity
import com.midaren.drawanimation.animationcreator.feature.template.TemplateActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel

class SearchTemplateAction(
    private val type: Int,
    private val activity: SearchActivity,
    private val model: AnimationModel
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val intent = p1 as Intent
                intent.putExtra("template_selected", model)
                Handler().postDelayed(DelayedSearchRefresh(activity, 0), 300L)
            }

            else -> {
                val intent = Intent(activity, TemplateActivity::class.java)
                model.hasAds = 1
                // all is true for an empty list, so an empty animationsWithAds also sets the flag.
                // Example: hasAds values [1, 1, 0] give false.
                val isPass = activity.animationsWithAds.all { it.hasAds == 1 }
                if (isPass) {
                    AdsHelper.passRewardFlags["isPassAllRewardSearchActivity"] = true
                }
                RewardHelper.markRewardedAnimations(activity, activity.animationsWithAds)

                activity.adapterSuggest.notifyDataSetChanged()





                intent.putExtra("template_selected", model)

                Handler().postDelayed(DelayedSearchRefresh(activity, 1), 300L)

                // A negative request code means no result comes back to onActivityResult.
                activity.startActivityForResult(intent, -1, null)
            }
        }
        return Unit
    }
}
