package app.language

import android.content.Intent
import android.view.View
import com.midaren.drawanimation.animationcreator.feature.lang.LanguageSettingActivity
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import app.prefs.LanguagePrefs

/**
 * kind 0 closes the screen through onBackPressed; any other kind saves the selected language and
 * opens MainActivity.
 */
class LanguageClickListener(
    private val owner: LanguageSettingActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.onBackPressed()
            }
            else -> {
                // languages must be set before a click or !! throws. MainActivity is started once; a
                // negative request code returns no result.
                for (item in owner.languages!!) {
                    if (item.selected == true) {
                        val current = LanguagePrefs.getLanguage(owner.baseContext)
                        val code = item.code
                        // value comparison of the stored and the chosen language code
                        if (code != current) {
                            LanguagePrefs.setLanguage(
                                owner.baseContext,
                                code
                            )
                        }
                    }
                }
                owner.startActivityForResult(Intent(owner, MainActivity::class.java), -1, null)
            }
        }
    }

}
