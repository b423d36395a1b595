/*
 * Rebuilds the chosen background colour from the picker's four text fields whenever the picker
 * reports a change. Both callbacks, a drag in the colour window and an edit of a text field, end
 * in updateColor. updateColor ignores its argument, reads the fields by view id from the target
 * activity and stores the packed ARGB int in currentBgColor.
 */
package app.wrapper

import android.graphics.Color
import android.widget.TextView
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.slaviboy.colorpicker.components.Base
import com.slaviboy.colorpicker.main.Updater

/**
 * The background picker's colour listener (TypedWrapper kind 10's g/p): after a drag or a typed
 * value, the R/G/B/A% fields give the colour that Apply returns.
 */
class ColorFieldListener(val target: BackgroundActivity) : Updater.OnUpdateListener {

    override fun onColorWindowUpdate(colorWindow: Base) {
        updateColor(colorWindow)
    }

    override fun onTextViewUpdate(textView: TextView) {
        updateColor(null)
    }

    /**
     * Reads the text currently shown in the fields, not the picker's own state, so the activity's
     * layout must have all four fields inflated.
     */
    fun updateColor(base: Base?) {
        val activity = this.target
        val redView = activity.findViewById<TextView>(R.id.r_value)
        val greenView = activity.findViewById<TextView>(R.id.g_value)
        val blueView = activity.findViewById<TextView>(R.id.b_value)
        val alphaView = activity.findViewById<TextView>(R.id.a_value)
        // The fields must hold integer text; anything else throws NumberFormatException.
        val red = redView.text.toString().toInt()
        val green = greenView.text.toString().toInt()
        val blue = blueView.text.toString().toInt()
        // Alpha is entered as a percent and scaled to 0..255 with truncation, e.g. 50 gives 127.
        activity.currentBgColor = Color.argb((alphaView.text.toString().toInt() / 100.0f * 255).toInt(), red, green, blue)
    }
}
