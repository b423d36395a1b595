/*
 * Routes frame-list and toolbar events of the customize editor by mode. Mode 0 selects a tapped
 * frame, mode 1 opens a frame option menu above a long-pressed frame, and any other mode handles a
 * tool click. The eraser, paint fill, shape and sticker tools are gated. When the ad condition
 * reward_custom_edit holds and neither the tool's own flag nor isPassAllRewardEditActivity in
 * AdsHelper.passRewardFlags is true, a RewardDialog is shown and the tool is not applied. Once a
 * gated tool is applied, its reward icon in toolView is hidden. invoke returns Unit on every path.
 */
package app.animation.rewards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.midaren.drawanimation.animationcreator.R
import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.databinding.ActivityCustomizeBinding
import app.dialog.RewardDialog

class CustomizeHandler(
    private val activity: CustomizeActivity,
    private val mode: Int
) : Function2<Any?, Any?, Any> {
    /** Read from the activity on each access. */
    private val binding: ActivityCustomizeBinding
        get() = activity.binding

    override fun invoke(first: Any?, second: Any?): Any {
        return when (mode) {
            0 -> {
                // Selection is by id equality, so every frame whose id matches the tapped model is
                // flagged and all others are cleared. second is cast to Int and throws if it is
                // anything else.
                val model = first as FrameModel
                second as Int
                for (frameModel in activity.frames) {
                    frameModel.isSelected = frameModel.id == model.id
                }
                // The whole list is refreshed because a selection change touches the flags of the
                // old and the new frame at once. selectFrame then loads the tapped frame.
                activity.frameAdapter.notifyDataSetChanged()

                activity.selectFrame(model)
                Unit
            }

            1 -> {
                // frame menu shown above the long-pressed frame
                val model = first as FrameModel
                val anchor = second as View
                val popUp = PopupWindow(activity)
                popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val popupView = activity.layoutInflater.inflate(R.layout.popup_frame_option, null, false)
                // Fails fast with the resource name, so a popup layout missing any of the seven
                // looked-up ids crashes here.
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(id)
                )
                val imgAdLeft = app.binding.ViewBindings.findChildViewById<ImageView>(R.id.iv_reward_left, popupView)
                    ?: missingView(R.id.iv_reward_left)
                val imgAdRight = app.binding.ViewBindings.findChildViewById<ImageView>(R.id.iv_reward_right, popupView)
                    ?: missingView(R.id.iv_reward_right)
                val llAddLeft = app.binding.ViewBindings.findChildViewById<LinearLayout>(R.id.ll_add_left, popupView)
                    ?: missingView(R.id.ll_add_left)
                val llAddRight = app.binding.ViewBindings.findChildViewById<LinearLayout>(R.id.ll_add_right, popupView)
                    ?: missingView(R.id.ll_add_right)
                val llCopy = app.binding.ViewBindings.findChildViewById<LinearLayout>(R.id.ll_copy, popupView)
                    ?: missingView(R.id.ll_copy)
                val llDelete = app.binding.ViewBindings.findChildViewById<LinearLayout>(R.id.ll_delete, popupView)
                    ?: missingView(R.id.ll_delete)
                val llPaste = app.binding.ViewBindings.findChildViewById<LinearLayout>(R.id.ll_paste, popupView)
                    ?: missingView(R.id.ll_paste)
                popUp.contentView = popupView as ConstraintLayout
                // Outside touches dismiss the popup; the background drawable set above is what
                // lets that work on older platform versions.
                popUp.isOutsideTouchable = true
                // The reward icons on both add items show only when all of these hold: more than 6
                // frames, both pass flags exactly false, and the adapter reports addFrameLocked. A
                // missing flag key reads null, not false, and so hides the icons. Example: 7
                // frames, both flags false and locked shows them; 6 frames hides them whatever the
                // flags are.
                if (activity.frames.size > 6 && AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] == false && AdsHelper.passRewardFlags["isPassRewardAddFrame"] == false && activity.frameAdapter.addFrameLocked) {
                    imgAdLeft.visibility = View.VISIBLE
                    imgAdRight.visibility = View.VISIBLE
                } else {
                    RewardHelper.hideView(imgAdLeft)
                    RewardHelper.hideView(imgAdRight)
                }

                // Paste is offered only while activity.lastFrame is non-null.
                if (activity.lastFrame != null) {
                    llPaste.visibility = View.VISIBLE
                } else {
                    llPaste.visibility = View.GONE
                }

                // Copy, add-left and add-right use one constructor shape and differ only by mode
                // 0, 2 and 3. Paste and delete use other argument orders, so they resolve to other
                // constructors. Every listener receives this popup.
                llCopy.setOnClickListener(
                    FrameMenuClickListener(
                        activity,
                        model,
                        popUp,
                        activity,
                        mode = 0
                    )
                )

                llPaste.setOnClickListener(
                    FrameMenuClickListener(
                        model,
                        activity,
                        popUp,
                        activity
                    )
                )

                llAddLeft.setOnClickListener(
                    FrameMenuClickListener(
                        activity,
                        model,
                        popUp,
                        activity,
                        mode = 2
                    )
                )
                llAddRight.setOnClickListener(
                    FrameMenuClickListener(
                        activity,
                        model,
                        popUp,
                        activity,
                        mode = 3
                    )
                )

                llDelete.setOnClickListener(FrameMenuClickListener(activity, popUp, activity, model))
                // Measuring with UNSPECIFIED gives the content's natural height before the popup
                // is shown. showAsDropDown puts the popup's top at the anchor's bottom, so an
                // offset of minus both heights lifts it above the anchor. Example: popup 300 px
                // and anchor 120 px give a y offset of -420, so the popup's bottom edge meets the
                // anchor's top.
                popUp.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val popupHeight = popUp.contentView.measuredHeight
                popUp.showAsDropDown(anchor, 0, -(popupHeight + anchor.height))
                Unit
            }

            else -> {
                // first picks the tool. second is the clicked view, which anchors the shape and
                // sticker popups and is handed to RewardStickerCallback.
                val tool = first as Int
                val view = second as View
                when (tool) {
                    // Tool 0 needs no reward: it selects tool 0, runs g_2.p on the color/size bar,
                    // sets brushType 0 and rebuilds the brush controls.
                    0 -> {
                        binding.toolView.selectTool(0)
                        com.facebook.appevents.g_2.p(binding.llColorSize)
                        activity.brushType = 0
                        activity.updateBrushControls()
                    }
                    1 -> {
                        // When reward_custom_edit is false, the gate is skipped and the eraser
                        // applies directly. Otherwise the dialog gets the rewarded_all condition
                        // and CustomizeRewardAction modes 4 and 5. The early return leaves the
                        // current tool unchanged while the dialog is open.
                        if (Admob.getInstance()
                                .checkCondition(activity, "reward_custom_edit")
                        ) {
                            if (AdsHelper.passRewardFlags["isPassRewardEraser"] != true && AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] != true) {
                                RewardDialog(
                                    activity,
                                    Admob.getInstance().checkCondition(activity, "rewarded_all"),
                                    CustomizeRewardAction(activity, 4),
                                    CustomizeRewardAction(activity, 5)
                                )
                                    .show()
                                return Unit
                            }
                        }
                        binding.toolView.selectTool(1)
                        com.facebook.appevents.g_2.p(binding.llColorSize)
                        activity.brushType = 4
                        activity.updateBrushControls()
                        // The flag is written even when the ad condition was off, so later eraser
                        // taps skip the dialog either way.
                        AdsHelper.passRewardFlags["isPassRewardEraser"] = true
                        // toolView.binding is nullable; when it is null the eraser reward icon is
                        // simply left as it is.
                        binding.toolView.binding?.let {
                            RewardHelper.hideView(it.ivRewardEraser)
                        }
                    }
                    2 -> {
                        // Same gate as the eraser, but with CustomizeRewardAction modes 6 and 7.
                        // Passing it selects tool 2 with brushType 12 and hides the paint reward
                        // icon.
                        if (Admob.getInstance()
                                .checkCondition(activity, "reward_custom_edit")
                        ) {
                            if (AdsHelper.passRewardFlags["isPassRewardPaintFill"] != true && AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] != true) {
                                RewardDialog(
                                    activity,
                                    Admob.getInstance().checkCondition(activity, "rewarded_all"),
                                    CustomizeRewardAction(activity, 6),
                                    CustomizeRewardAction(activity, 7)
                                )
                                    .show()
                                return Unit
                            }
                        }
                        binding.toolView.selectTool(2)
                        com.facebook.appevents.g_2.p(binding.llColorSize)
                        activity.brushType = 12
                        activity.updateBrushControls()
                        if (AdsHelper.passRewardFlags["isPassRewardPaintFill"] == true) {
                        }
                        binding.toolView.binding?.let {
                            RewardHelper.hideView(it.ivRewardPaint)
                        }
                    }
                    3 -> {
                        // The shape gate's first dialog action is RewardStickerCallback mode 0
                        // with the clicked view, and its second is CustomizeRewardAction mode 9.
                        // Unlike tools 0 to 2, passing it calls no selectTool; it opens the tool
                        // popup at the view instead.
                        if (Admob.getInstance()
                                .checkCondition(activity, "reward_custom_edit")
                        ) {
                            if (AdsHelper.passRewardFlags["isPassRewardShape"] != true && AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] != true) {
                                RewardDialog(
                                    activity,
                                    Admob.getInstance().checkCondition(activity, "rewarded_all"),
                                    RewardStickerCallback(activity, view, 0),
                                    CustomizeRewardAction(activity, 9)
                                )
                                    .show()
                                return Unit
                            }
                        }
                        com.facebook.appevents.g_2.p(binding.llColorSize)
                        activity.showToolPopup(view)
                        AdsHelper.passRewardFlags["isPassRewardShape"] = true
                        binding.toolView.binding?.let {
                            RewardHelper.hideView(it.ivRewardShape)
                        }
                    }
                    4 -> {
                        // The sticker gate uses RewardStickerCallback mode 1 and
                        // CustomizeRewardAction mode 10. On pass, the color/size bar is made
                        // invisible directly, without g_2.p, before the sticker popup opens at the
                        // view.
                        if (Admob.getInstance()
                                .checkCondition(activity, "reward_custom_edit")
                        ) {
                            if (AdsHelper.passRewardFlags["isPassRewardSticker"] != true && AdsHelper.passRewardFlags["isPassAllRewardEditActivity"] != true) {
                                RewardDialog(
                                    activity,
                                    Admob.getInstance().checkCondition(activity, "rewarded_all"),
                                    RewardStickerCallback(activity, view, 1),
                                    CustomizeRewardAction(activity, 10)
                                )
                                    .show()
                                return Unit
                            }
                        }
                        binding.llColorSize.visibility = View.INVISIBLE
                        activity.showStickerPopup(view)
                        AdsHelper.passRewardFlags["isPassRewardSticker"] = true
                        binding.toolView.binding?.let {
                            RewardHelper.hideView(it.ivRewardSticker)
                        }
                    }
                    // Tool 5 only hides the color/size bar. Any tool number outside 0 to 5 matches
                    // no branch and does nothing.
                    5 -> {
                        binding.llColorSize.visibility = View.INVISIBLE
                    }
                }
                Unit
            }
        }
    }
}
