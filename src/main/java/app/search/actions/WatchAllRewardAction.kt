/*
 * Shows one rewarded_all ad. Only if it is earned, every template of the calling screen is
 * unlocked: hasAds is set to 1, each id is saved and the list is redrawn. An unearned ad changes
 * nothing.
 */
package app.search.actions

import android.app.Activity
import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity

/**
 * The reward dialog's "watch all" action on the search screen (kind 0) and the category screen
 * (kind 2): a "rewarded_all" ad; when it grants its reward, every template of that screen is
 * unlocked (pass-all flag set, ids saved, list redrawn).
 */
class WatchAllRewardAction(
    private val activity: Activity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        RewardHelper.showRewardAds(activity, "rewarded_all", "rewarded_all") { rewarded ->
            if (rewarded) {
                // Kind 0 needs a SearchActivity; every other kind, not only 2, takes the category
                // branch and needs a CategoryActivity.
                if (kind == 0) {
                    val searchActivity = activity as SearchActivity
                    AdsHelper.passRewardFlags["isPassAllRewardSearchActivity"] = true
                    for (model in searchActivity.animationsWithAds) {
                        model.hasAds = 1
                        RewardHelper.saveRewardedId(searchActivity, model.id)
                    }
                    // Only animationsWithAds is unlocked directly; the full animationList then
                    // goes to markRewardedAnimations, and only the suggestion adapter is redrawn.
                    RewardHelper.markRewardedAnimations(searchActivity, searchActivity.animationList)
                    searchActivity.adapterSuggest.notifyDataSetChanged()
                } else {
                    val categoryActivity = activity as CategoryActivity
                    AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] = true
                    // The category branch unlocks the whole animationList, not a filtered subset.
                    for (model in categoryActivity.animationList) {
                        model.hasAds = 1
                        RewardHelper.saveRewardedId(categoryActivity, model.id)
                    }
                    categoryActivity.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
