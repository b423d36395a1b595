/*
 * Puts two tool popups behind a rewarded ad and records the reward. Types 0 and 1 show the ad with
 * the "reward_custom" and "reward_custom_edit" arguments and pass a new callback of type 3 or 2
 * built from the same activity and anchor view. Type 2 opens the sticker popup and marks the
 * sticker reward, while type 3, reached through the default branch, opens the tool popup and marks
 * the shape reward. Each then checks the four tool flags and, once all are set, marks the whole
 * edit screen and add-frame as passed.
 */
package app.animation.rewards;

import android.view.View;

import app.ads.AdsHelper;
import app.ads.RewardHelper;
import com.midaren.drawanimation.animationcreator.databinding.ViewCreateThemeToolBinding;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardStickerCallback implements Function0<Unit> {
    /**
     * Any value other than 0, 1 or 2 takes the tool-popup branch.
     */
    public final int action;
    public final CustomizeActivity activity;
    /**
     * Anchor handed on to showStickerPopup or showToolPopup.
     */
    public final View view;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        View view = this.view;
        CustomizeActivity activity = this.activity;
        switch (this.action) {
            case 0:
                AdsHelper.showRewardAds(activity, "reward_custom", "reward_custom_edit", new RewardStickerCallback(activity, view, 3));
                break;
            case 1:
                AdsHelper.showRewardAds(activity, "reward_custom", "reward_custom_edit", new RewardStickerCallback(activity, view, 2));
                break;
            case 2:
                // The color and size row is made INVISIBLE before the sticker popup opens.
                activity.getBinding().llColorSize.setVisibility(View.INVISIBLE);
                activity.showStickerPopup(view);
                HashMap hashMap3 = AdsHelper.passRewardFlags;
                hashMap3.put("isPassRewardSticker", Boolean.TRUE);
                // allRewardsPassed sees the sticker flag just set, so it succeeds once the eraser,
                // paint fill and shape flags were set earlier. With only eraser and paint fill
                // set, the check fails and nothing else changes. The check also requires
                // addFrameLocked to be false already.
                if (AdsHelper.allRewardsPassed(kotlin.collections.CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) && !activity.getFrameAdapter().addFrameLocked) {
                    hashMap3.put("isPassAllRewardEditActivity", Boolean.TRUE);
                    activity.getFrameAdapter().addFrameLocked = false;
                    hashMap3.put("isPassRewardAddFrame", Boolean.TRUE);
                    activity.getFrameAdapter().notifyDataSetChanged();
                }
                // The sticker badge is hidden whether or not the all-passed check succeeded.
                ViewCreateThemeToolBinding binding = activity.getBinding().toolView.getBinding();
                if (binding != null) {
                    RewardHelper.hideView(binding.ivRewardSticker);
                    break;
                }
                break;
            default:
                com.facebook.appevents.g_2.p(activity.getBinding().llColorSize);
                activity.showToolPopup(view);
                HashMap hashMap4 = AdsHelper.passRewardFlags;
                // Same all-passed check as the sticker branch, now with the shape flag set.
                hashMap4.put("isPassRewardShape", Boolean.TRUE);
                if (AdsHelper.allRewardsPassed(kotlin.collections.CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) && !activity.getFrameAdapter().addFrameLocked) {
                    hashMap4.put("isPassAllRewardEditActivity", Boolean.TRUE);
                    activity.getFrameAdapter().addFrameLocked = false;
                    hashMap4.put("isPassRewardAddFrame", Boolean.TRUE);
                    activity.getFrameAdapter().notifyDataSetChanged();
                }
                // The shape badge is hidden whether or not the all-passed check succeeded.
                ViewCreateThemeToolBinding binding2 = activity.getBinding().toolView.getBinding();
                if (binding2 != null) {
                    RewardHelper.hideView(binding2.ivRewardShape);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public RewardStickerCallback(CustomizeActivity customizeActivity, View view, int i) {
        this.action = i;
        this.activity = customizeActivity;
        this.view = view;
    }
}
