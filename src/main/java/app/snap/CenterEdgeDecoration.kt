/*
 * Offsets items of a LinearLayoutManager list horizontally so the first and last items can sit at
 * the parent's centre. The first item gets a left inset of half the parent width minus half its
 * own width, and the last item gets the same inset on the right. When either edge item's width
 * differs from the width recorded on the previous pass, a FirstWidthRunnable is scheduled on that
 * view.
 */
package app.snap

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewtree.ViewTree

// Pads the first and last items so that they can be scrolled to the middle of the list.
class CenterEdgeDecoration : RecyclerView.ItemDecoration() {
    /**
     * Widths seen on the previous pass. Both start at 0, so the first nonzero measurement
     * schedules a runnable.
     */
    var lastWidth: Int = 0
    var firstWidth: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val itemPos = lp.bindingAdapterPosition
        val lm = parent.layoutManager as LinearLayoutManager
        // A single item matches the 0 branch first, since that branch is also itemCount - 1; this
        // is why that branch pads the right side when itemCount is 1.
        when (itemPos) {
            0 -> {
                if (view.width != firstWidth) {
                    ViewTree.schedule(view, FirstWidthRunnable(view, parent, 0))
                }
                firstWidth = view.width
                // Parent 1000 and item 200 give 500 - 100 = 400, so the item's centre lands at
                // 500.
                outRect.left = parent.width / 2 - (view.width / 2)
                if (lm.itemCount > 1) {
                    outRect.right = 0
                } else {
                    outRect.right = outRect.left
                }
            }
            lm.itemCount - 1 -> {
                if (view.width != lastWidth) {
                    ViewTree.schedule(view, FirstWidthRunnable(view, parent, 1))
                }
                lastWidth = view.width
                outRect.right = parent.width / 2 - (view.width / 2)
                outRect.left = 0
            }
            else -> {
                outRect.left = 0
                outRect.right = 0
            }
        }
    }
}
