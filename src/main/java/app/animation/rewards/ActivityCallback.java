/*
 * Handles the result of a reward check for adding a frame at the end of the customize screen's
 * frame list. Type 0 reads a Boolean result, sets the add-frame lock from it, and records the edit
 * rewards as passed when all four tool rewards have also passed. It then inserts the given frame
 * before the trailing placeholder, scrolls to it and selects it. Any other type only returns Unit.
 */
package app.animation.rewards;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.ads.AdsHelper;
import app.callbacks.DelayedRunnable;
import app.snap.CenterSnapHelper;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ActivityCallback implements Function1 {
    public final int type;
    public final Object target;
    public final Object value;

    public ActivityCallback(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit kotlinUnit = Unit.INSTANCE;
        Object target = this.target;
        Object value = this.value;
        switch (this.type) {
            case 0:
                boolean boolValue = (Boolean) obj;
                CustomizeActivity activity = (CustomizeActivity) target;
                // A true result clears the add-frame lock and a false result sets it, so the check
                // that follows can only pass when the result was true.
                activity.getFrameAdapter().addFrameLocked = !boolValue;
                if (AdsHelper.allRewardsPassed(CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill",
                        "isPassRewardShape", "isPassRewardSticker"})) && !activity.getFrameAdapter().addFrameLocked) {
                    // Both flags are written only when the four tool rewards and this result all
                    // pass; a later check sees them as already granted.
                    AdsHelper.passRewardFlags.put("isPassAllRewardEditActivity", true);
                    activity.getFrameAdapter().addFrameLocked = false;
                    AdsHelper.passRewardFlags.put("isPassRewardAddFrame", true);
                    activity.getFrameAdapter().notifyDataSetChanged();
                }
                ArrayList<FrameModel> frames = activity.frames;
                // Insert before the trailing placeholder frame
                int lastIndex = CollectionsKt.getLastIndex(frames);
                FrameModel frameModel = (FrameModel) value;
                // Example: frames [A, B, P] give lastIndex 2, so the new frame N goes in at 2 to
                // make [A, B, N, P]; the new last index is 3, so position 3 - 1 = 2 is N.
                frames.add(lastIndex, frameModel);
                ((CenterSnapHelper) activity.snapHelper.getValue()).snapToPosition(CollectionsKt.getLastIndex(frames) - 1);
                // Only the element whose first index equals last index minus one, the frame just
                // inserted, ends up selected; every other frame is deselected.
                for (FrameModel frame : frames) {
                    frame.setSelected(frames.indexOf(frame) == CollectionsKt.getLastIndex(frames) - 1);
                }
                activity.getFrameAdapter().notifyDataSetChanged();
                // The follow-up is posted to the frame list's message queue, so it runs after the
                // adapter refresh above rather than during it.
                activity.getBinding().rcvFrame.post(new DelayedRunnable(9, activity, frameModel));
                return kotlinUnit;
            default:
                return kotlinUnit;
        }
    }
}
