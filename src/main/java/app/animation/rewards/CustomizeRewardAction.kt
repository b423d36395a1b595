/*
 * Runs one step of the customize screen's reward flow each time this function object is invoked,
 * and the integer action code given at construction picks the branch. Many codes only show a
 * rewarded ad through AdsHelper.showRewardAds and pass it a new CustomizeRewardAction carrying the
 * next code. This forms chains such as 3 to 15 to 19, 5 to 12 to 21, 7 to 13 to 22, 9 to 14 to 18
 * and 10 to 17 to 20, each ending in a branch that unlocks every tool and frame adding. Codes 4
 * and 6 lead to 16 and 11, which unlock one tool each. State is shared through
 * AdsHelper.passRewardFlags, the activity's frame list and frameAdapter.addFrameLocked, and the
 * add-frame branch reads that state before deciding whether to ask for a reward.
 */
package app.animation.rewards

import android.content.Context
import android.content.Intent
import android.util.Log
import prefs.RewardPrefs
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.dialog.RewardDialog
import app.frames.FrameAdapter
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.facebook.appevents.g_2

/**
 * The activity is held for the object's whole lifetime, so every branch acts on the screen that
 * built it, and action never changes after construction.
 */
class CustomizeRewardAction(val activity: CustomizeActivity, val action: Int): () -> Unit {
    override fun invoke() {
        // Codes 0 to 21 have their own branches; any other value, including the 22 passed on by
        // code 13, falls to the else branch.
        when (action) {
            0 -> {
                FrameAdapter(activity, activity.frames)
            }
            1 -> {
                // The counter rises on every tap, whether the frame is added now or a reward
                // dialog is shown instead.
                activity.addFrameCount++
                Log.d("qqqqqqqqqqqq", "countAddFrame: ${activity.addFrameCount}")
                // The frame is built before the gate below so the same object can go either to the
                // dialog's watch-video callback or straight into the list.
                val newFrame = FrameModel(
                    id = Math.random(),
                    brush = activity.brush
                )
                val list = activity.frames
                // A reward is asked only when the list already holds more than six items, adding
                // is still locked and the reward_custom condition holds; otherwise the frame is
                // added at once.
                if (list.size > 6
                    && activity.frameAdapter.addFrameLocked
                    && Admob.getInstance().checkCondition(activity, "reward_custom")
                ) {
                    // Watching one video hands the pending frame to CustomizeInvoker with code 0,
                    // while watching all starts the chain at code 3; the watch-all option is shown
                    // only when the rewarded_all condition holds.
                    RewardDialog(
                        activity = activity,
                        showWatchAll = Admob.getInstance().checkCondition(activity, "rewarded_all"),
                        onWatchVideo = CustomizeInvoker(activity, newFrame, 0),
                        onWatchAll = CustomizeRewardAction(activity, 3),
                    ).show()
                } else {
                    // The new frame goes in front of the last item of the list
                    list.add(
                        list.lastIndex,
                        newFrame
                    )
                    // The list must hold at least one item, since on an empty list lastIndex is -1
                    // and the insert throws. With four items, lastIndex is 3, the frame lands at
                    // 3, the old last item moves to 4, and lastIndex - 1 points the snap at the
                    // new frame.
                    activity.snapHelper.value.snapToPosition(list.lastIndex - 1)
                    // Only the item at lastIndex - 1, the new frame, ends up selected; every other
                    // item has its flag cleared.
                    list.forEach {
                        it.isSelected = list.indexOf(it) == list.lastIndex - 1
                    }
                    // A full refresh covers both the inserted item and the selection flags changed
                    // on every item.
                    activity.frameAdapter.notifyDataSetChanged()
                    activity.selectFrame(newFrame)
                }
                // Logged in both branches, so the event counts taps rather than frames actually
                // added.
                RewardHelper.logEvent(activity, "customize_add_frame_on_right_click")
            }
            2 -> {
                // Finishes this activity and those below it in its task before the main screen is
                // started.
                activity.finishAffinity()
                val intent = Intent(
                    activity,
                    MainActivity::class.java,
                )
                // A negative request code means no result is delivered back, so this acts as a
                // plain start of the main screen.
                activity.startActivityForResult(intent, -1, null)
            }
            3 -> {
                // Second ad of the chain begun by the dialog's watch-all option; code 15 then
                // shows one more ad before code 19 unlocks everything.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 15)
                )
            }
            4 -> {
                // Uses the reward_custom condition with the reward_custom_edit placement; code 16
                // then unlocks only the eraser.
                AdsHelper.showRewardAds(
                    activity,
                    "reward_custom",
                    "reward_custom_edit",
                    CustomizeRewardAction(activity, 16)
                )
            }
            5 -> {
                // Starts the 5 to 12 to 21 chain of three rewarded_all ads before everything
                // unlocks.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 12)
                )
            }
            6 -> {
                // Same condition and placement as code 4, but passes code 11, which unlocks only
                // the paint fill tool.
                AdsHelper.showRewardAds(
                    activity,
                    "reward_custom",
                    "reward_custom_edit",
                    CustomizeRewardAction(activity, 11)
                )
            }
            7 -> {
                // Starts the 7 to 13 to 22 chain.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 13)
                )
            }
            8 -> {
                // Gives a new RewardPrefs the activity as its context and opens an editor on the
                // data_reward preferences; neither object is kept after this branch.
                RewardPrefs().apply {
                    this.context = activity
                    activity.getSharedPreferences("data_reward", Context.MODE_PRIVATE).edit()
                }
            }
            9 -> {
                // Starts the 9 to 14 to 18 chain.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 14)
                )
            }
            10 -> {
                // Starts the 10 to 17 to 20 chain.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 17)
                )
            }
            11 -> {
                // Tool 2 and brush type 12 are set before updateBrushControls so the controls show
                // the brush this reward unlocks.
                activity.binding.toolView.selectTool(2)
                g_2.p(activity.binding.llColorSize)
                activity.brushType = 12
                activity.updateBrushControls()
                // The flag is set before the check below, so this tool already counts toward the
                // four required.
                AdsHelper.passRewardFlags["isPassRewardPaintFill"] = true
                // All four tool flags must be set and frame adding must already be unlocked before
                // the all-edit and add-frame flags are set. For example, if eraser, shape and
                // sticker were passed earlier, this reward completes the set.
                if (
                    AdsHelper.allRewardsPassed(
                        listOf(
                            "isPassRewardEraser",
                            "isPassRewardPaintFill",
                            "isPassRewardShape",
                            "isPassRewardSticker",
                        ),
                    ) &&
                    !activity.frameAdapter.addFrameLocked
                ) {
                    AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                    activity.frameAdapter.addFrameLocked = false
                    AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                    activity.frameAdapter.notifyDataSetChanged()
                }
                // When the tool view's binding is null the reward icon stays visible.
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
            }
            12 -> {
                // Middle ad of the 5 to 12 to 21 chain.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 21)
                )
            }
            13 -> {
                // Middle ad of the 7 to 13 to 22 chain; 22 has no branch of its own and runs the
                // else branch.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 22)
                )
            }
            14 -> {
                // Middle ad of the 9 to 14 to 18 chain.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 18)
                )
            }
            15 -> {
                // Middle ad of the chain started by code 3.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 19)
                )
            }
            16 -> {
                // Mirrors code 11 with tool 1 and brush type 4, marking the eraser reward instead
                // of paint fill.
                activity.binding.toolView.selectTool(1)
                g_2.p(activity.binding.llColorSize)
                activity.brushType = 4
                activity.updateBrushControls()
                AdsHelper.passRewardFlags["isPassRewardEraser"] = true
                // Same four-flag check as code 11, now counting the eraser flag just set.
                if (
                    AdsHelper.allRewardsPassed(
                        listOf(
                            "isPassRewardEraser",
                            "isPassRewardPaintFill",
                            "isPassRewardShape",
                            "isPassRewardSticker",
                        ),
                    ) &&
                    !activity.frameAdapter.addFrameLocked
                ) {
                    AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                    activity.frameAdapter.addFrameLocked = false
                    AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                    activity.frameAdapter.notifyDataSetChanged()
                }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
            }
            17 -> {
                // Middle ad of the 10 to 17 to 20 chain.
                AdsHelper.showRewardAds(
                    activity,
                    "rewarded_all",
                    "rewarded_all",
                    CustomizeRewardAction(activity, 20)
                )
            }
            18 -> {
                // End of the 9 to 14 to 18 chain: frame adding is unlocked and every tool reward
                // is marked passed.
                AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                // With all four tool flags set, a later single-tool branch such as 11 or 16 finds
                // the full set in its check.
                listOf("isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker").forEach {
                    AdsHelper.passRewardFlags[it] = true
                }
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                // Each hide runs only when the tool view binding is not null, and together the
                // four calls hide every tool's reward icon.
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardShape) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardSticker) }
            }
            19 -> {
                // End of the chain started by code 3, with the same steps as code 18.
                AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                listOf("isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker").forEach {
                    AdsHelper.passRewardFlags[it] = true
                }
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardShape) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardSticker) }
            }
            20 -> {
                // End of the 10 to 17 to 20 chain, with the same steps as code 18.
                AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                listOf("isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker").forEach {
                    AdsHelper.passRewardFlags[it] = true
                }
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardShape) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardSticker) }
            }
            21 -> {
                // End of the 5 to 12 to 21 chain, with the same steps as code 18.
                AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                listOf("isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker").forEach {
                    AdsHelper.passRewardFlags[it] = true
                }
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardShape) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardSticker) }
            }
            else -> {
                // Reached by code 22 from the 7 to 13 to 22 chain and by any code outside 0 to 21,
                // including negative values, and unlocks everything as codes 18 to 21 do.
                AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] = true
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                listOf("isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker").forEach {
                    AdsHelper.passRewardFlags[it] = true
                }
                activity.frameAdapter.addFrameLocked = false
                AdsHelper.passRewardFlags["isPassRewardAddFrame"] = true
                activity.frameAdapter.notifyDataSetChanged()
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardShape) }
                activity.binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardSticker) }
            }
        }
    }
}
