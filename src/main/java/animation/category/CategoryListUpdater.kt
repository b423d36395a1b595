package animation.category

import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.ActivityCategoryBinding as CategoryActivityBinding

/**
 * Kind 0 forwards to onBackPressed. Any other kind treats obj as the loaded list of animations and
 * refreshes the category screen with it.
 */
class CategoryListUpdater(
    val activity: CategoryActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?): Unit = when (this.kind) {
        0 -> {
            this.activity.onBackPressed()
            Unit
        }
        else -> {
            // A null or empty list leaves listBackup empty, so nothing is added to animationList.
            val list = obj as List<AnimationModel>?
            this.activity.listBackup.clear()
            val activity = this.activity
            var arrayList = activity.listBackup
            val it = list as kotlin.collections.Collection<AnimationModel>?
            if (!(it == null || it.isEmpty())) {
                arrayList.addAll(it)
            }

            // Keep only the animations whose type matches the selected category
            val backupIterator = arrayList.iterator()
            // animationList is only appended to here, so entries already in it stay.
            val animationList = this.activity.animationList
            while (true) {
                if (!backupIterator.hasNext()) break
                val next = backupIterator.next()
                val animationModel = next as AnimationModel
                val str2 = animationModel.anmType
                // The match is a case-sensitive substring test on the category's display name
                // ("Basic", "Templates for you"), as the data and HomeFragment write it. Models
                // whose anmType is null are never shown.
                if (str2 != null && str2.contains(this.activity.category.nameString, false)) {
                    animationList.add(next)
                }
            }
            val progressBar = (this.activity.binding as CategoryActivityBinding).progressBar
            g_2.o(progressBar)
            val passRewardFlags = AdsHelper.passRewardFlags
            val isPassAllReward = passRewardFlags["isPassAllRewardAllCategory"]
            // Compared with true because a missing key yields null from the map.
            if (isPassAllReward == true) {
                for (model in animationList) {
                    model.hasAds = 1
                }
                this.activity.adapter.notifyDataSetChanged()
            }
            RewardHelper.markRewardedAnimations(this.activity, animationList)
            // The adapter is notified after the reward marking, whether or not the flag above
            // already triggered a refresh.
            this.activity.adapter.notifyDataSetChanged()
            Unit
        }
    }
}
