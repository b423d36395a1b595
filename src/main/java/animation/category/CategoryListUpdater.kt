package animation.category

import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.facebook.appevents.g_2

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
            var arrayList = activity.listBackup
            if (!(list == null || list.isEmpty())) {
                arrayList.addAll(list)
            }

            // Keep only the animations whose type matches the selected category
            val backupIterator = arrayList.iterator()
            // animationList is only appended to here, so entries already in it stay.
            val animationList = this.activity.animationList
            while (true) {
                if (!backupIterator.hasNext()) break
                val next = backupIterator.next()
                val anmType = next.anmType
                // The match is a case-sensitive substring test on the category's display name
                // ("Basic", "Templates for you"), as the data and HomeFragment write it. Models
                // whose anmType is null are never shown.
                if (anmType != null && anmType.contains(this.activity.category.nameString, false)) {
                    animationList.add(next)
                }
            }
            val progressBar = this.activity.binding.progressBar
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
