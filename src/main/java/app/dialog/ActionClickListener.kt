/*
 * Routes a click to one of five actions chosen by `tag`, casting `target` and `extra` to the types
 * that case expects. Case 0 takes a reward action and its dialog, case 1 a color adapter and a
 * color model, case 2 an adapter whose host is a callback plus a bitmap, and cases 3 and 4 an
 * adapter and a language item. A value of the wrong type for the tag throws ClassCastException at
 * click time, and a tag outside 0 to 4 does nothing.
 */
package app.dialog

import android.graphics.Bitmap
import android.view.View
import com.midaren.drawanimation.animationcreator.dialog.adapters.ColorAdapter
import app.adapters.MultiViewAdapter
import app.ads.RewardHelper
import app.animation.rewards.CustomizeCallback
import app.animation.rewards.CustomizeRewardAction
import com.midaren.drawanimation.animationcreator.model.LanguageItem
import app.util.BannerCallbacks
import app.util.LanguageHolder
import com.welvora.library.ads.native_ads.NativeManager
import com.midaren.drawanimation.animationcreator.feature.lang.LanguageSettingActivity
import com.midaren.drawanimation.animationcreator.feature.languageStart.LanguageStartActivity
import com.midaren.drawanimation.animationcreator.model.ColorModel

class ActionClickListener(
    val tag: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                (target as CustomizeRewardAction).invoke()
                (extra as AppDialog).dismiss()
            }
            // Nothing happens when the adapter has no itemClick set.
            1 -> {
                (target as ColorAdapter).itemClick?.invoke(extra as ColorModel)
            }
            // The host is cast to a nullable callback, so a null host makes the click a no-op.
            2 -> {
                ((target as MultiViewAdapter).secondaryHost as CustomizeCallback?)?.invoke((extra as Bitmap))
            }
            3 -> {
                val adapter = target as MultiViewAdapter
                val clickedItem = extra as LanguageItem
                adapter.secondaryHost as BannerCallbacks
                LanguageSettingActivity.INITIAL_POSITION
                // Only the clicked language stays selected
                for (item in adapter.items as ArrayList<LanguageItem>) {
                    // Compares by identity, so only the exact object bound to this row is
                    // selected. For example, with items A, B and C and B clicked, A and C end up
                    // unselected.
                    if (item === clickedItem) {
                        clickedItem.selected = true
                    } else {
                        item.selected = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
            4 -> {
                val adapter = target as MultiViewAdapter
                val selected = extra as LanguageItem
                val code = selected.code
                val holder = adapter.primaryHost as LanguageHolder
                val activity = holder.screen as LanguageStartActivity
                activity.selectedLanguage = code
                RewardHelper.logEvent(activity, "language_fo_choose")
                // The first choice also logs the launch count and reloads the native ad
                if (!activity.hasChosenLanguage) {
                    // Only launch counts up to 10 get their own event. For example, count 3 also
                    // logs language_fo_choose_3, and count 11 logs nothing more.
                    if (activity.launchCount <= 10L) {
                        RewardHelper.logEvent(activity, "language_fo_choose_" + activity.launchCount)
                    }
                    (holder.nativeManager as NativeManager).reloadAdNow()
                    // Set after the reload, so later picks skip both the per-count event and the
                    // ad reload.
                    activity.hasChosenLanguage = true
                }
                adapter.selectLanguage(selected.code)
            }
        }
    }
}
