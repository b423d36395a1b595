/*
 * Gives several unrelated click handlers one (View) -> Unit type. The clicked view is never read,
 * and the target supplies all state. Kinds other than 4, 5 and 6 do nothing.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import app.ads.RewardHelper
import app.frames.FrameAdapter
import app.prefs.LanguagePrefs
import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity
import com.midaren.drawanimation.animationcreator.feature.languageStart.LanguageStartActivity
import intro.IntroNavigationAction

/**
 * Click bodies handed to com.facebook.appevents.g_2.x; `kind` picks the branch and `target` must have
 * the type that branch casts to.
 * 4: the frame strip's "+" slot: runs the adapter's add-frame action (FrameAdapter.clickListener).
 * 5: onboarding Next: the next page, or on the last page the end of onboarding (IntroNavigationAction 0 / 1).
 * 6: language start Done: saves the chosen language and opens onboarding.
 */
class MessageCallback(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // Does nothing when the adapter's clickListener is null.
            4 -> (target as FrameAdapter).clickListener?.invoke()
            5 -> {
                val activity = target as TutorialScreenActivity
                // currentItem counts from 0, so with 3 guide items, pages 0 and 1 move on and page
                // 2 ends onboarding.
                if (activity.binding.viewPager.currentItem < activity.guideItems.size - 1) {
                    IntroNavigationAction(activity, 0).invoke()
                } else {
                    IntroNavigationAction(activity, 1).invoke()
                }
            }
            6 -> {
                val activity = target as LanguageStartActivity
                RewardHelper.logEvent(activity, "language_fo_save_click")
                // The choice is saved before onboarding starts, and finish then takes this screen
                // off the back stack.
                LanguagePrefs.setLanguage(activity, activity.selectedLanguage)
                activity.startActivity(Intent(activity, TutorialScreenActivity::class.java))
                activity.finish()
            }
        }
    }
}
