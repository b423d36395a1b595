/*
 * Reacts to a Boolean reward result by inserting a new frame next to a chosen frame in the
 * customize screen's list. Kind 0 puts it before the chosen frame and kind 1 after it. Both kinds
 * first set the add-frame lock from the result and record the reward flags once all four tool
 * rewards have passed as well. They then refresh the adapter, close the popup and select the new
 * frame. Any other kind returns null and changes nothing.
 */
package app.animation.rewards;

import kotlin.Unit;

import android.widget.PopupWindow;

import app.ads.AdsHelper;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FrameInsertCallback implements Function1 {
    public final int kind;
    public final Object activity;
    public final Serializable currentFrame;
    public final Serializable newFrame;
    public final Object popup;

    /**
     * The first argument is the activity, the first Serializable is the frame to insert beside,
     * the second is the new frame and obj is the PopupWindow. Invoke casts each of them, so a
     * wrong type throws ClassCastException there.
     */
    public FrameInsertCallback(Object activity, Serializable serializable, Serializable serializable2, Object obj, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.currentFrame = serializable;
        this.newFrame = serializable2;
        this.popup = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        FrameModel currentFrame;
        PopupWindow popup;
        switch (this.kind) {
            case 0:
                boolean boolValue = (Boolean) obj;
                CustomizeActivity activity = (CustomizeActivity) this.activity;
                currentFrame = (FrameModel) this.currentFrame;
                FrameModel frameModel = (FrameModel) this.newFrame;
                popup = (PopupWindow) this.popup;
                activity.getFrameAdapter().addFrameLocked = !boolValue;
                if (AdsHelper.allRewardsPassed(CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) && !activity.getFrameAdapter().addFrameLocked) {
                    activity.getFrameAdapter().addFrameLocked = false;
                    AdsHelper.passRewardFlags.put("isPassRewardAddFrame", true);
                    activity.getFrameAdapter().notifyDataSetChanged();
                    AdsHelper.passRewardFlags.put("isPassAllRewardEditActivity", true);
                }

                ArrayList<FrameModel> frames = activity.frames;
                // Both branches insert at the chosen frame's current index, which pushes it one
                // place right. Example: [A, B, C] with B chosen gives [A, N, B, C]. If the frame
                // is not in the list, indexOf gives -1 and add throws IndexOutOfBoundsException.
                if (frames.indexOf(currentFrame) == 0) {
                    frames.add(0, frameModel);
                } else {
                    frames.add(frames.indexOf(currentFrame), frameModel);
                }
                activity.getFrameAdapter().notifyDataSetChanged();
                // The popup is closed only after the list and adapter are updated, and the new
                // frame is selected last, once it is present in the list.
                popup.dismiss();
                activity.selectFrame(frameModel);
                return Unit.INSTANCE;
            case 1:
                boolean boolValue2 = (Boolean) obj;
                CustomizeActivity activity2 = (CustomizeActivity) this.activity;
                currentFrame = (FrameModel) this.currentFrame;
                FrameModel frameModel2 = (FrameModel) this.newFrame;
                popup = (PopupWindow) this.popup;
                activity2.getFrameAdapter().addFrameLocked = !boolValue2;
                if (AdsHelper.allRewardsPassed(CollectionsKt.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) && !activity2.getFrameAdapter().addFrameLocked) {
                    AdsHelper.passRewardFlags.put("isPassAllRewardEditActivity", true);
                    activity2.getFrameAdapter().addFrameLocked = false;
                    AdsHelper.passRewardFlags.put("isPassRewardAddFrame", true);
                    activity2.getFrameAdapter().notifyDataSetChanged();
                }
                // Example: [A, B, C] with B chosen at index 1 inserts at 2, giving [A, B, N, C].
                // If the frame is missing, -1 + 1 = 0 puts the new frame first.
                activity2.frames.add(activity2.frames.indexOf(currentFrame) + 1, frameModel2);
                activity2.getFrameAdapter().notifyDataSetChanged();
                popup.dismiss();
                activity2.selectFrame(frameModel2);
                return Unit.INSTANCE;
        }
        return null;
    }
}
