package app.animation.rewards;

import runtime.KotlinUnit;

import android.view.View;

import functions.ActivityInitializer;

import app.ads.AdsHelper;
import app.callbacks.DelayedRunnable;
import app.snap.CenterSnapHelper;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.feature.home.HomeFragment;
import com.midaren.drawanimation.animationcreator.feature.home.adapters.HomeAdapter;
import com.midaren.drawanimation.animationcreator.model.AnimationModel;
import com.midaren.drawanimation.animationcreator.model.FrameModel;
import com.midaren.drawanimation.animationcreator.model.HomeModel;

import java.util.ArrayList;
import java.util.HashMap;

import collections.CollectionUtils2;
import datastore.PrefKey;
import datastore.PrefsEditor;
import dispatch.HandlerDispatcher;
import storage.RecentStore;
import sync.LockHolder;
import sync.LockRequest;
import tasks.ScheduledTask;

/**
 * Runs one of several callbacks picked by `type`. `target` and `value` are cast to that branch's
 * types, so a `type` paired with other objects throws ClassCastException.
 */
public final class ActivityCallback implements ActivityInitializer {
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
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object target = this.target;
        Object value = this.value;
        switch (this.type) {
            case 0:
                boolean boolValue = (Boolean) obj;
                int i = CustomizeActivity.DEFAULT_TOOL;
                CustomizeActivity activity = (CustomizeActivity) target;
                // The frame adapter is locked exactly when the reward result is false.
                activity.getFrameAdapter().locked = !boolValue;
                HashMap<String, Boolean> hashMap = AdsHelper.passRewardFlags;
                // Both flags are set only when the four tool rewards are passed and this result
                // has just unlocked the adapter.
                if (AdsHelper.allRewardsPassed(CollectionUtils2.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill",
                        "isPassRewardShape", "isPassRewardSticker"})) && !activity.getFrameAdapter().locked) {
                    AdsHelper.passRewardFlags.put("isPassAllRewardEditActivity", true);
                    activity.getFrameAdapter().locked = false;
                    AdsHelper.passRewardFlags.put("isPassRewardAddFrame", true);
                    activity.getFrameAdapter().notifyDataSetChanged();
                }
                ArrayList<FrameModel> frames = activity.frames;
                // Insert before the trailing placeholder frame
                int lastIndex = CollectionUtils2.lastIndex(frames);
                FrameModel frameModel = (FrameModel) value;
                // Needs a non-empty list: on an empty list `lastIndex` is -1 and `add` throws. For
                // example, [A, B, P] becomes [A, B, N, P], so `lastIndex - 1` is 2, which is N.
                frames.add(lastIndex, frameModel);
                ((CenterSnapHelper) activity.snapHelper.getValue()).scrollTo(CollectionUtils2.lastIndex(frames) - 1);
                // Afterwards only the frame at `lastIndex - 1`, the one just inserted, is
                // selected. `indexOf` matches by `equals`, so equal frames share the first one's
                // index.
                for (FrameModel frame : frames) {
                    frame.setSelected(frames.indexOf(frame) == CollectionUtils2.lastIndex(frames) - 1);
                }
                activity.getFrameAdapter().notifyDataSetChanged();
                // Posting to the list's queue runs this after the pending data change has been
                // handled.
                activity.getBinding().frameList.post(new DelayedRunnable(9, activity, frameModel));
                return kotlinUnit;
            case 1:
                // Stores `value` as the last key, then removes its entry from the store.
                PrefsEditor edit = (PrefsEditor) obj;
                RecentStore store = (RecentStore) target;
                store.getClass();
                String financial_period = (String) value;

                PrefKey key = RecentStore.LAST_KEY;
                edit.putValue(key, financial_period);
                store.removeEntry(edit, financial_period);
                return null;
            case 2:
                boolean boolFrames = (Boolean) obj;
                return HomeFragment.openTemplateWithFlag((HomeFragment) target, (AnimationModel) value, boolFrames);
            case 3:
                HomeModel pack = (HomeModel) value;
                View v = (View) obj;
                return HomeAdapter.handleSeeMoreClick((HomeAdapter) target, pack, v);
            case 4:
                // The throwable is ignored. The pending task is taken off the handler so it never
                // runs.
                Throwable th = (Throwable) obj;
                ((HandlerDispatcher) target).handler.removeCallbacks((ScheduledTask) value);
                return kotlinUnit;
            default:
                // The throwable is ignored. The lock is released with a null owner.
                Throwable dispatcherException = (Throwable) obj;
                ((LockRequest) value).getClass();
                ((LockHolder) target).release(null);
                return kotlinUnit;
        }
    }
}
