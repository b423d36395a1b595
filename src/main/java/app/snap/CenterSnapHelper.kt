/*
 * Snaps a RecyclerView so that the child nearest the centre of the list lines up with that centre.
 * SnapScrollListener sets pendingSnap while the list moves; on the next idle it calls findSnapView
 * and calculateDistanceToFinalSnap and smooth-scrolls by the returned dx and dy. The orientation
 * helpers are cached and are rebuilt whenever a call brings a different layout manager.
 * snapToPosition reuses the same distance math to centre a given adapter position.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.SnapHelper

class CenterSnapHelper : SnapHelper() {

    /**
     * Lazily created helpers. distanceFromCenter and findCenterView treat any helper other than
     * horizontalHelper as vertical.
     */
    var verticalHelper: OrientationHelper? = null
    var horizontalHelper: OrientationHelper? = null
    var pendingSnap: Boolean = false
    var recyclerView: RecyclerView? = null
    val scrollListener = SnapScrollListener(this)

    /**
     * The base SnapHelper setup is not called, so this scroll listener is the only hook installed.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Detaching from the previous list first keeps one listener from reacting to two lists.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        // The listener moves to the new list; null only detaches the helper.
        recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Returns a signed distance that is positive when the child's centre lies past the container
     * centre. With padding 20, total space 1000, child x 600 and width 200, it computes 700 - 520
     * = 180. view.x includes translation, and the sum is truncated to an Int.
     */
    fun distanceFromCenter(layoutManager: LayoutManager, view: View, orientationHelper: OrientationHelper): Int {
        val childCenter: Int
        val distance: Int
        val containerCenter: Int
        if (orientationHelper == horizontalHelper) {
            childCenter = (view.x + view.width / 2).toInt()
        } else {
            childCenter = (view.y + view.height / 2).toInt()
        }

        // With clipToPadding the centre of the padded area is used; otherwise half of getEnd.
        if (layoutManager.clipToPadding) {
            val padding = orientationHelper.getStartAfterPadding()
            containerCenter = orientationHelper.getTotalSpace() / 2 + padding
        } else {
            containerCenter = orientationHelper.getEnd() / 2
        }
        distance = childCenter - containerCenter
        return distance
    }

    /**
     * Scans the attached children only and compares absolute distances. Because the comparison is
     * a strict <, a tie keeps the earlier child. With no children it returns null.
     */
    fun findCenterView(layoutManager: LayoutManager, orientationHelper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        var closestView: View? = null
        if (childCount == 0) {
            return null
        }
        var closestDistance = Int.MAX_VALUE
        val containerCenter: Int
        if (layoutManager.clipToPadding) {
            val padding = orientationHelper.getStartAfterPadding()
            containerCenter = orientationHelper.getTotalSpace() / 2 + padding
        } else {
            containerCenter = orientationHelper.getEnd() / 2
        }

        for (i in 0..childCount - 1) {
            val child: View = layoutManager.getChildAt(i)!!
            val childCenter: Int
            if (orientationHelper == horizontalHelper) {
                childCenter = (child.x + child.width / 2).toInt()
            } else {
                childCenter = (child.y + child.height / 2).toInt()
            }

            val distance = Math.abs(childCenter - containerCenter)
            if (distance < closestDistance) {
                closestDistance = distance
                closestView = child
            }
        }

        return closestView
    }

    /**
     * Fills out[0] with dx and out[1] with dy. An axis the layout manager cannot scroll stays 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: LayoutManager, targetView: View): IntArray {
        val out: IntArray = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper!!.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            out[0] = distanceFromCenter(layoutManager, targetView, horizontalHelper!!)
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper!!.getLayoutManager() != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            out[1] = distanceFromCenter(layoutManager, targetView, verticalHelper!!)
        } else {
            out[1] = 0
        }

        return out
    }

    /**
     * If the position is laid out, scrolls by its exact centre distance. Otherwise
     * smoothScrollToPosition only brings it on screen, and the scroll listener centres it once the
     * list is idle.
     */
    fun snapToPosition(position: Int) {
        if (recyclerView?.layoutManager == null) return

        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder != null) {
            val distance = calculateDistanceToFinalSnap(
                recyclerView?.layoutManager!!,
                viewHolder.itemView
            )
            recyclerView?.smoothScrollBy(distance[0], distance[1])
        } else {
            recyclerView?.smoothScrollToPosition(position)
        }
    }


    override fun findSnapView(layoutManager: LayoutManager?): View? {
        if (layoutManager == null) {
            return null
        }

        // The vertical axis is checked first, so a manager that scrolls both ways picks its snap
        // view by vertical distance only.
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper!!.getLayoutManager() !== layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            return findCenterView(layoutManager, verticalHelper!!)
        } else if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper!!.getLayoutManager() !== layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return findCenterView(layoutManager, horizontalHelper!!)
        }

        return null
    }

    // Snapping is driven by the scroll listener only; no fling target is chosen.
    override fun findTargetSnapPosition(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Int {
        return RecyclerView.NO_POSITION
    }

}
