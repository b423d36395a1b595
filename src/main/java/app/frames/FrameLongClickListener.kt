/*
 * Passes a long press on a frame cell to the adapter's longClickCallback with the frame and the
 * view. Returning true consumes the press.
 */
package app.frames

import android.view.View
import com.midaren.drawanimation.animationcreator.model.FrameModel

class FrameLongClickListener(val adapter: FrameAdapter, val frame: FrameModel) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.longClickCallback?.invoke(frame, v)
        return true
    }
}
