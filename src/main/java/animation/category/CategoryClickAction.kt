/*
 * Routes a two-argument click callback by kind, casting owner and item to the types each branch
 * needs, so a mismatched pairing fails with ClassCastException. Kind 0 uses the activity's loaded
 * flag to block repeat taps. It then either shows an interstitial whose callback launches the
 * template, or, for reward items, stores the item id, preloads a rewarded ad and offers a reward
 * dialog whose video callback launches the template. Kind 1 opens a project dialog on the
 * fragment, and kind 2 forwards the model to the adapter's listener; no branch reads the second
 * argument.
 */
package animation.category

import android.os.Handler
import android.util.Log
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.dialog.RewardDialog
import app.gallery.DialogDismissListener
import app.gallery.MyProjectFragment
import app.search.actions.WatchAllRewardAction
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.feature.home.adapters.HomeAdapter
import com.midaren.drawanimation.animationcreator.model.AnimationModel

/**
 * Kind 0 handles a category item click, 1 a project name in MyProjectFragment, and 2 a HomeAdapter
 * click.
 */
class CategoryClickAction(
    val owner: Any,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(item: Any?, obj: Any?): Unit = when (this.kind) {
        0 -> {
            val model = item as AnimationModel
            val activity = this.owner as CategoryActivity
            // loaded is set before any ad work, so further taps are ignored while it stays true;
            // the banner reload at the end of this branch still runs on every tap.
            if (!activity.loaded) {
                activity.loaded = true
                val hasAds = model.hasAds
                // hasAds 0 takes the reward path below. 1 shows an interstitial whose callback
                // launches the template. null or any other value does nothing here beyond setting
                // loaded.
                if (hasAds == null || hasAds != 0) {
                    if (hasAds != null && hasAds == 1) {
                        AdsHelper.showInterAds(
                            activity = activity,
                            adsKey = "inter_create",
                            fallbackKey = "inter_all"
                        ) { TemplateLaunchAction(activity, model).invoke(null) }
                    }
                } else {
                    RewardHelper.saveRewardedId(activity, model.id)
                    RewardHelper.loadRewardAds(activity, "reward_template", "reward_template")
                    if (RewardHelper.isRewardEnabled(activity)) {
                        val watchAllEnabled = Admob.getInstance().checkCondition(activity, "rewarded_all")
                        val rewardDialog = RewardDialog(
                            activity = activity,
                            showWatchAll = watchAllEnabled,
                            onWatchVideo = {
                                RewardHelper.showRewardAds(activity, "reward_template", "reward_template") {
                                    // Kind 0 of TemplateLaunchAction ignores its argument, so the
                                    // value the reward callback passes has no effect on the
                                    // launch.
                                    TemplateLaunchAction(activity, model).invoke(it)
                                }
                            },
                            onWatchAll = WatchAllRewardAction(activity, 2)
                        )
                        rewardDialog.show()
                    }
                    // Posted whether or not the reward dialog was shown, to run 300 ms later on
                    // the Handler bound to the calling thread's looper.
                    Handler().postDelayed(ResetLoadedRunnable(activity, 2), 300L)
                    val savedRewardIds = RewardHelper.getSavedRewardIds(activity)
                    if (!savedRewardIds.isEmpty()) {
                        Log.d("rrrrrrrrrr", "savedIds: $savedRewardIds")
                    }
                }
            }
            activity.bannerManager?.reloadAdNow()
            Unit
        }

        1 -> {
            val name = item as String
            val myProjectFragment = this.owner as MyProjectFragment
            // isDialogVisible is set before the dialog shows, so a second call while the dialog is up is
            // ignored.
            if (!myProjectFragment.isPopupVisible && !myProjectFragment.isDialogVisible) {
                myProjectFragment.isDialogVisible = true
                myProjectFragment.showDialog(name)
                val alertDialog = myProjectFragment.dialog
                // dialog can still be null after showDialog, and then no dismiss listener is
                // attached.
                if (alertDialog != null) {
                    alertDialog.setOnDismissListener(
                        DialogDismissListener(myProjectFragment, 0)
                    )
                }
                myProjectFragment.previewPath = name
            }
            Unit
        }

        2 -> {
            val model = item as AnimationModel
            val homeAdapter = this.owner as HomeAdapter
            // A null itemClick drops the click without any other effect.
            homeAdapter.itemClick?.invoke(model)
            Unit
        }

        else -> Unit
    }
}
