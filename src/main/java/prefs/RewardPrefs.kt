/*
 * Plain holder whose context stays null until a caller sets it.
 */
package prefs

import android.content.Context

/** Holder of the context whose "data_reward" preferences keep the editor's reward state. */
class RewardPrefs {
    var context: Context? = null
}
