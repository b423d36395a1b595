/*
 * Mirrors the project name field into the create screen's projectName after every edit. Only
 * afterTextChanged does any work.
 */
package createanim.listeners

import android.text.Editable
import android.text.TextWatcher
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity

/**
 * Keeps activity.projectName equal to the typed project name. Kind 0 is the only kind.
 */
class NameTextWatcher(
    private val activity: CreateAnimActivity,
    private val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable stores an empty string, so projectName never becomes null through this
        // watcher.
        activity.projectName = s?.toString() ?: ""
    }
}
