/*
 * Turns a tap on one tool slot into a call to the panel's onToolSelect. If no handler is set, the
 * safe call makes the tap do nothing.
 */
package listener

import android.view.View
import com.midaren.drawanimation.animationcreator.views.custometool.CustomeToolView

/** A tap on tool slot `index` of the panel goes to the panel's onToolSelect with the tapped view. */
class ToolClickListener(private val toolView: CustomeToolView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        toolView.onToolSelect?.invoke(index, v)
    }
}
