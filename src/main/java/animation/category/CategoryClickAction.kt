package animation.category

import android.os.Handler
import android.util.Log
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.coroutine.ChildHandle
import app.coroutine.Job
import app.coroutine.JobKey
import app.coroutine.JobRegistry
import app.coroutine.context.CoroutineContextElement
import app.coroutine.flow.CoroutineContextMap
import app.coroutine.internal.ScopedJob
import app.dialog.RewardDialog
import app.gallery.DialogDismissListener
import app.gallery.MyProjectFragment
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.feature.home.adapters.HomeAdapter
import com.midaren.drawanimation.animationcreator.model.AnimationModel

/**
 * Kind 0 handles a category item click, 1 a project name in MyProjectFragment, and 2 a HomeAdapter
 * click. Any other kind is one fold step over coroutine context elements that returns a running
 * count.
 */
class CategoryClickAction(
    val owner: Any,
    val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(intValue: Any?, obj: Any?): Any = when (this.kind) {
        0 -> {
            val model = intValue as AnimationModel
            val activity = this.owner as CategoryActivity
            // loaded works as a one-shot guard: once set, later clicks skip the ad and reward flow
            // but still reach the banner reload below.
            if (!activity.loaded) {
                activity.loaded = true
                val hasAds = model.hasAds
                // A hasAds of 0 takes the reward path and 1 shows an interstitial. Null or any
                // other value only sets loaded.
                if (hasAds == null || hasAds != 0) {
                    if (hasAds != null && hasAds == 1) {
                        val passRewardFlags = AdsHelper.passRewardFlags
                        AdsHelper.showInterAds(
                            activity = activity,
                            idInterCreate = "inter_create",
                            idInterAll = "inter_all",
                            onActionCallback = ModelCallback(activity, model)
                        )
                    }
                } else {
                    // The id is saved before the reward ads load and the dialog appears, so it is
                    // recorded even if no dialog is shown.
                    RewardHelper.saveRewardedId(activity, model.id)
                    RewardHelper.loadRewardAds(activity, "reward_template", "reward_template")
                    if (RewardHelper.isRewardEnabled(activity)) {
                        val interAdId = Admob.getInstance().checkCondition(activity, "rewarded_all")
                        val rewardDialog = RewardDialog(
                            activity = activity,
                            inter_ad_id = interAdId,
                            callback = ModelCallback(model, activity),
                            listener = HomeFragmentClickListener(activity, 2)
                        )
                        rewardDialog.show()
                    }
                    // Posted whether or not the reward dialog was shown.
                    Handler().postDelayed(ActivityDelayedRunnable(activity, 2), 300.toLong())
                    val savedRewardIds = RewardHelper.getSavedRewardIds(activity)
                    if (!savedRewardIds.isEmpty()) {
                        val value = "savedIds: $savedRewardIds"
                        Log.d("rrrrrrrrrr", value)
                    }
                }
            }
            // Runs on every click, including those the loaded guard skips.
            activity.bannerManager?.reloadAdNow()
            Unit
        }

        1 -> {
            val str = intValue as String
            val myProjectFragment = this.owner as MyProjectFragment
            // isLoading is set before the dialog shows, so a second call while the dialog is up is
            // ignored.
            if (!myProjectFragment.isAdPending && !myProjectFragment.isLoading) {
                myProjectFragment.isLoading = true
                myProjectFragment.showDialog(str)
                val alertDialog = myProjectFragment.dialog
                if (alertDialog != null) {
                    alertDialog.setOnDismissListener(
                        DialogDismissListener(myProjectFragment, 0)
                    )
                }
                myProjectFragment.pendingName = str
            }
            Unit
        }

        2 -> {
            val obj2 = intValue as AnimationModel
            val intValue2 = obj as Int
            val homeAdapter = this.owner as HomeAdapter
            HomeAdapter.handleAnimationClick(
                homeAdapter = homeAdapter,
                animationModel = obj2,
                position = intValue2
            )
        }

        else -> {
            // intValue is the running count. A non-job element that differs from the collector's
            // own element returns Integer.MIN_VALUE. Any later +1 keeps the result negative, so it
            // can never equal a real count.
            val intValue3 = intValue as Int
            val element = obj as CoroutineContextElement
            val key = element.key
            val restoreStateAsCaller = (this.owner as CoroutineContextMap)
                .context[key]

            // Counts matching context elements; an emitting job must be the collector's job or a scoped child of it
            if (key === JobKey.INSTANCE) {
                val obj2 = restoreStateAsCaller as Job?
                var newValue: Job? = element as Job?
                while (true) {
                    if (newValue == null) {
                        break
                    }
                    if (newValue === obj2 || newValue !is ScopedJob) {
                        break
                    }
                    newValue = (JobRegistry
                        .parentHandle.get(newValue) as ChildHandle?)
                        ?.parent
                }

                check(newValue === obj2) {
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $newValue, expected child of $obj2.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                // The job key adds to the count only when the collector has a job. For example, a
                // count of 2 becomes 3 if obj2 is non-null and stays 2 otherwise.
                if (obj2 != null) intValue3 + 1 else intValue3
            } else {
                if (element !== restoreStateAsCaller) Integer.MIN_VALUE else intValue3 + 1
            }
        }
    }
}
