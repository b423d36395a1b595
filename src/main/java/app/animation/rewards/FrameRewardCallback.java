/*
 * Puts a frame operation behind a rewarded ad: invoking the callback shows the "reward_custom" ad
 * and passes a FrameInsertCallback carrying the same activity, both frames and the popup. The int
 * only picks that inner callback's type, 0 for 0 and 1 for any other value; the frame work itself
 * lives in FrameInsertCallback.
 */
package app.animation.rewards;

import app.ads.RewardHelper;

import android.widget.PopupWindow;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameRewardCallback implements Function0<Unit> {
    public final int type;
    public final CustomizeActivity activity;
    public final FrameModel frame;
    /**
     * Passed through untouched; this class never reads the frames or the popup itself.
     */
    public final FrameModel otherFrame;
    public final PopupWindow popup;

    public FrameRewardCallback(CustomizeActivity customizeActivity, FrameModel frameModel, FrameModel frameModel2, PopupWindow popupWindow, int i) {
        this.type = i;
        this.activity = customizeActivity;
        this.frame = frameModel;
        this.otherFrame = frameModel2;
        this.popup = popupWindow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.type) {
            case 0:
                RewardHelper.showRewardAds(this.activity, "reward_custom", "reward_custom", new FrameInsertCallback(this.activity, this.frame, this.otherFrame, this.popup, 0));
                break;
            default:
                RewardHelper.showRewardAds(this.activity, "reward_custom", "reward_custom", new FrameInsertCallback(this.activity, this.frame, this.otherFrame, this.popup, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
