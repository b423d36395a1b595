/*
 * Forwards a frame tap to the adapter's current clickCallback with the position captured at
 * creation; with no callback set, the tap does nothing.
 */
package app.frames

import android.view.View
import com.midaren.drawanimation.animationcreator.model.FrameModel

/** A tap on a frame of the strip goes to the adapter's clickCallback with the frame and its position. */
class FrameClickListener(val adapter: FrameAdapter, val frame: FrameModel, val position: Int, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickCallback?.invoke(frame, position)
    }
}
