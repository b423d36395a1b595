/*
 * Prepares a text field for editing when it gains focus, and hands it to the model's focus-loss
 * handling when it leaves. For the six listed input types, the field text is stripped to digits
 * and spaces, reformatted by the model, and the cursor is moved to the end. isUpdating is raised
 * around that rewrite.
 */
package app.color.model

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.color.picker.ColorPickerModel
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * On focus, numeric input fields keep only digits and spaces; on focus loss the model is notified.
 */
class InputFocusListener(
    private val state: ColorPickerModel, private val inputType: Int
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val textView: TextView = view as TextView
            state.selectionStart = textView.selectionStart
            if (inputType == 1 || inputType == 2 || inputType == 7 || inputType == 11 || inputType == 15 || inputType == 19) {
                state.isUpdating = true
                var s: String = textView.getText().toString()
                val p: Pattern = Pattern.compile("[^0-9 ]+") //nonDigitsPattern
                var m: Matcher = p.matcher(s)
                // For example, "12°, 40%" becomes "12 40", because each run of other characters is
                // removed.
                s = m.replaceAll("").toString()
                state.text = s
                textView.setText(state.formatText())
                if (textView is EditText) {
                    val editText: EditText = textView as EditText
                    editText.setSelection(editText.length())
                }
                state.isUpdating = false
            } else {
                // Other input types copy the field text into the model unchanged.
                state.text= textView.getText().toString()
            }
            textView.setCursorVisible(true)
        } else {
            state.onFocusLost(view as TextView, inputType)
        }

    }
}
