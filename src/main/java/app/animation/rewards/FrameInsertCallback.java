package app.animation.rewards;

import runtime.KotlinUnit;

import android.widget.PopupWindow;

import app.ads.AdsHelper;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;

import functions.ActivityInitializer;

import collections.CollectionUtils2;
import datastore.PrefKey;
import datastore.PrefsEditor;
import prefs.ProxyMethodInvoker;
import storage.RecentStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Kind 0 inserts `newFrame` before `currentFrame` and kind 1 after it. Any other kind reuses the
 * fields as a recents update: an entry, a target set name, a set key.
 */
public final class FrameInsertCallback implements ActivityInitializer {
    public final int kind;
    public final Object activity;
    public final Serializable currentFrame;
    public final Serializable newFrame;
    public final Object popup;

    /**
     * Argument order is activity, current, new, popup, kind. The kind comes last, unlike the
     * sibling classes.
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
        FrameModel mutableFrame;
        PopupWindow popup;
        switch (this.kind) {
            case 0:
                boolean boolValue = (Boolean) obj;
                int i = CustomizeActivity.DEFAULT_TOOL;
                CustomizeActivity activity = (CustomizeActivity) this.activity;
                mutableFrame = (FrameModel) this.currentFrame;
                FrameModel frameModel = (FrameModel) this.newFrame;
                popup = (PopupWindow) this.popup;
                // The frame adapter is locked exactly when the reward result is false.
                activity.getFrameAdapter().locked = !boolValue;
                HashMap<String, Boolean> hashMap = AdsHelper.passRewardFlags;
                // Marks the add-frame and whole-edit rewards as passed only when the four tool
                // rewards are passed and the adapter is now unlocked.
                if (AdsHelper.allRewardsPassed(CollectionUtils2.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) && !activity.getFrameAdapter().locked) {
                    activity.getFrameAdapter().locked = false;
                    AdsHelper.passRewardFlags.put("isPassRewardAddFrame", true);
                    activity.getFrameAdapter().notifyDataSetChanged();
                    AdsHelper.passRewardFlags.put("isPassAllRewardEditActivity", true);
                }

                ArrayList<FrameModel> frames = activity.frames;
                // Either branch inserts at the current frame's index. For example, [A, B, C] with
                // B current becomes [A, N, B, C]. If the current frame is absent, the index is -1
                // and `add` throws.
                if (frames.indexOf(mutableFrame) == 0) {
                    frames.add(0, frameModel);
                } else {
                    frames.add(frames.indexOf(mutableFrame), frameModel);
                }
                activity.getFrameAdapter().notifyDataSetChanged();
                // The popup is dismissed before the new frame becomes the selected one.
                popup.dismiss();
                activity.selectFrame(frameModel);
                return KotlinUnit.INSTANCE;
            case 1:
                boolean boolValue2 = (Boolean) obj;
                int j = CustomizeActivity.DEFAULT_TOOL;
                CustomizeActivity activity2 = (CustomizeActivity) this.activity;
                mutableFrame = (FrameModel) this.currentFrame;
                FrameModel frameModel2 = (FrameModel) this.newFrame;
                popup = (PopupWindow) this.popup;
                activity2.getFrameAdapter().locked = !boolValue2;
                HashMap<String, Boolean> hashMap2 = AdsHelper.passRewardFlags;
                if (AdsHelper.allRewardsPassed(CollectionUtils2.listOf(new String[]{"isPassRewardEraser", "isPassRewardPaintFill", "isPassRewardShape", "isPassRewardSticker"})) && !activity2.getFrameAdapter().locked) {
                    AdsHelper.passRewardFlags.put("isPassAllRewardEditActivity", true);
                    activity2.getFrameAdapter().locked = false;
                    AdsHelper.passRewardFlags.put("isPassRewardAddFrame", true);
                    activity2.getFrameAdapter().notifyDataSetChanged();
                }
                // For example, [A, B, C] with B current becomes [A, B, N, C]. If the current frame
                // is absent, -1 + 1 puts the new frame at the front.
                activity2.frames.add(activity2.frames.indexOf(mutableFrame) + 1, frameModel2);
                activity2.getFrameAdapter().notifyDataSetChanged();
                popup.dismiss();
                activity2.selectFrame(frameModel2);
                return KotlinUnit.INSTANCE;
            default:
                RecentStore store = (RecentStore) this.activity;
                String str = (String) this.currentFrame;
                String str2 = (String) this.newFrame;
                PrefKey key = (PrefKey) this.popup;
                PrefsEditor edit = (PrefsEditor) obj;
                // A missing last key reads as "", which never equals a real entry.
                String str3 = (String) ProxyMethodInvoker.getOrDefault(edit, RecentStore.LAST_KEY, "");
                // When the entry is already the last one recorded, it is only moved between sets
                // and the count is unchanged. Nothing happens if no set holds it.
                if (str3.equals(str)) {
                    PrefKey array = store.findSetKey(edit, str);
                    if (array == null) {
                        return null;
                    }

                    // The entry is moved only when its current set differs from the target name.
                    if (!array.name.equals(str2)) {
                        synchronized (store) {
                            store.removeEntry(edit, str);
                            HashSet persentCase2 = new HashSet((Collection) ProxyMethodInvoker.getOrDefault(edit, key, new HashSet<>()));
                            persentCase2.add(str);
                            edit.putSet(key, persentCase2);
                        }
                    }
                } else {

                    long longValue = ((Long) ProxyMethodInvoker.getOrDefault(edit, RecentStore.COUNT_KEY, 0L));
                    // At 30 entries, drop the smallest stored value before adding the new one
                    if (longValue + 1 == 30) {

                        synchronized (store) {
                            // The count is re-read under the store lock before the set is trimmed.
                            long currentCount = (Long) ProxyMethodInvoker.getOrDefault(edit, RecentStore.COUNT_KEY, 0L);
                            String oldestSetName = "";
                            Set oldestSet = new HashSet<>();
                            String oldest = null;
                            // Scans every set-valued preference for the lexicographically smallest
                            // string (`compareTo`), which is treated as the oldest. On ties the
                            // first one found is kept.
                            for (Map.Entry entry : (Set<Map.Entry>) edit.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set values = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) values) {
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestSetName = ((PrefKey) entry.getKey()).name;
                                        oldest = candidate;
                                        oldestSet = values;
                                    }
                                }
                            }
                            HashSet trimmed = new HashSet<>(oldestSet);
                            trimmed.remove(oldest);
                            edit.putSet(com.bumptech.glide.e_2.a0(oldestSetName), trimmed);
                            // For example, a count of 29 becomes 28 here, and the add below brings
                            // it back to 29.
                            longValue = currentCount - 1L;
                            edit.putValue(RecentStore.COUNT_KEY, longValue);
                        }
                    }
                    // Adds the entry to the target set, bumps the count and records it as last.
                    // Line 304 compares against that last value.
                    HashSet persentCase2 = new HashSet((Collection) ProxyMethodInvoker.getOrDefault(edit, key, new HashSet<>()));
                    persentCase2.add(str);
                    edit.putSet(key, persentCase2);
                    edit.putValue(RecentStore.COUNT_KEY, longValue + 1);
                    edit.putValue(RecentStore.LAST_KEY, str);
                }
                return null;
        }
    }
}
