/*
 * Unlocks every reward-gated tool on the customize screen at the end of a chain of rewarded ads.
 * Types 0 and 1 each show a "rewarded_all" ad whose callback is a new RewardDismissCallback of
 * type 2 or 3, and those show one more ad with a callback of type 5 or 4, giving the chains 0→2→5
 * and 1→3→4. Types 4 and 5 run the same unlock: they set flags in the static
 * AdsHelper.passRewardFlags map, clear the frame adapter's addFrameLocked, dismiss the popup and
 * hide the tool view's reward badges. When each next callback runs is decided by
 * AdsHelper.showRewardAds.
 */
package app.animation.rewards;

import android.widget.PopupWindow;

import app.ads.AdsHelper;
import app.ads.RewardHelper;
import com.midaren.drawanimation.animationcreator.databinding.ViewCreateThemeToolBinding;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardDismissCallback implements Function0<Unit> {
    /**
     * Values 0 to 3 chain to another ad; 4 and any other value perform the unlock.
     */
    public final int type;
    public final CustomizeActivity activity;
    public final PopupWindow popup;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        CustomizeActivity activity = this.activity;
        PopupWindow popup = this.popup;
        switch (this.type) {
            case 0:
                // The activity and popup are carried through every link so the final unlock can
                // use them.
                AdsHelper.showRewardAds(activity, "rewarded_all", "rewarded_all", new RewardDismissCallback(activity, popup, 2));
                break;
            case 1:
                AdsHelper.showRewardAds(activity, "rewarded_all", "rewarded_all", new RewardDismissCallback(activity, popup, 3));
                break;
            case 2:
                // Uses the popup-first constructor, which fills the same three fields; only the
                // parameter order differs.
                AdsHelper.showRewardAds(activity, "rewarded_all", "rewarded_all", new RewardDismissCallback(popup, activity, 5));
                break;
            case 3:
                AdsHelper.showRewardAds(activity, "rewarded_all", "rewarded_all", new RewardDismissCallback(popup, activity, 4));
                break;
            case 4:
                HashMap hashMap5 = AdsHelper.passRewardFlags;
                // The flags go into a map shared across the app, so later reward checks see them.
                // The popup must be non-null here, because dismiss is called on it directly.
                hashMap5.put("isPassAllRewardEditActivity", Boolean.TRUE);
                popup.dismiss();
                // Clearing the lock and then notifying the adapter makes the frame list redraw in
                // its unlocked state.
                activity.getFrameAdapter().addFrameLocked = false;
                hashMap5.put("isPassRewardAddFrame", Boolean.TRUE);
                activity.getFrameAdapter().notifyDataSetChanged();
                // Marks the four per-tool reward keys, the same list that RewardStickerCallback
                // passes to allRewardsPassed.
                for (String str : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) {
                    AdsHelper.passRewardFlags.put(str, Boolean.TRUE);
                }
                activity.getFrameAdapter().addFrameLocked = false;
                AdsHelper.passRewardFlags.put("isPassRewardAddFrame", Boolean.TRUE);
                activity.getFrameAdapter().notifyDataSetChanged();
                // Each badge lookup fetches the tool view's binding again and skips the hide when
                // it is null, so the unlock still completes without a binding.
                ViewCreateThemeToolBinding binding = activity.getBinding().toolView.getBinding();
                if (binding != null) {
                    RewardHelper.hideView(binding.ivRewardEraser);
                }
                ViewCreateThemeToolBinding binding1 = activity.getBinding().toolView.getBinding();
                if (binding1 != null) {
                    RewardHelper.hideView(binding1.ivRewardPaint);
                }
                ViewCreateThemeToolBinding binding2 = activity.getBinding().toolView.getBinding();
                if (binding2 != null) {
                    RewardHelper.hideView(binding2.ivRewardShape);
                }
                ViewCreateThemeToolBinding binding3 = activity.getBinding().toolView.getBinding();
                if (binding3 != null) {
                    RewardHelper.hideView(binding3.ivRewardSticker);
                    break;
                }
                break;
            default:
                // Same steps as type 4, so both chain ends leave the same unlocked state.
                HashMap hashMap6 = AdsHelper.passRewardFlags;
                hashMap6.put("isPassAllRewardEditActivity", Boolean.TRUE);
                popup.dismiss();
                activity.getFrameAdapter().addFrameLocked = false;
                hashMap6.put("isPassRewardAddFrame", Boolean.TRUE);
                activity.getFrameAdapter().notifyDataSetChanged();
                for (String str2 : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) {
                    AdsHelper.passRewardFlags.put(str2, Boolean.TRUE);
                }
                activity.getFrameAdapter().addFrameLocked = false;
                AdsHelper.passRewardFlags.put("isPassRewardAddFrame", Boolean.TRUE);
                activity.getFrameAdapter().notifyDataSetChanged();
                ViewCreateThemeToolBinding binding4 = activity.getBinding().toolView.getBinding();
                if (binding4 != null) {
                    RewardHelper.hideView(binding4.ivRewardEraser);
                }
                ViewCreateThemeToolBinding binding5 = activity.getBinding().toolView.getBinding();
                if (binding5 != null) {
                    RewardHelper.hideView(binding5.ivRewardPaint);
                }
                ViewCreateThemeToolBinding binding6 = activity.getBinding().toolView.getBinding();
                if (binding6 != null) {
                    RewardHelper.hideView(binding6.ivRewardShape);
                }
                ViewCreateThemeToolBinding binding7 = activity.getBinding().toolView.getBinding();
                if (binding7 != null) {
                    RewardHelper.hideView(binding7.ivRewardSticker);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public RewardDismissCallback(PopupWindow popupWindow, CustomizeActivity customizeActivity, int i) {
        this.type = i;
        this.popup = popupWindow;
        this.activity = customizeActivity;
    }

    public RewardDismissCallback(CustomizeActivity customizeActivity, PopupWindow popupWindow, int i) {
        this.type = i;
        this.activity = customizeActivity;
        this.popup = popupWindow;
    }
}
