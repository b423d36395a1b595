/*
 * Forwards the keyboard's Done action on a text field to the model's focus-loss handling, passing
 * this field's inputType.
 */
package app.color.model

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.color.picker.ColorPickerModel

class ImeActionListener(private val state: ColorPickerModel, private val inputType: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            state.onFocusLost(v!!, inputType);
        }
        // Returning false reports the action as unhandled, so default handling still follows.
        return false
    }
}
