/*
 * Triggers the centring of CenterSnapHelper when a RecyclerView comes to rest after moving, using
 * the pendingSnap flag that the helper holds.
 */
package app.snap

import androidx.recyclerview.widget.RecyclerView

class SnapScrollListener(val snapHelper: CenterSnapHelper) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Every non-idle state sets the flag, so snapping runs only
        // on an idle that follows movement.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapHelper.pendingSnap) {
            if (recyclerView.layoutManager != null) {
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                if (snapView != null) {
                    val distance = snapHelper.calculateDistanceToFinalSnap(recyclerView.layoutManager!!, snapView)
                    // This smooth scroll changes the scroll state again, so the flag is set once
                    // more and the snap check runs again when the list next becomes idle.
                    recyclerView.smoothScrollBy(distance[0], distance[1])
                }
            }

            // Cleared even when no layout manager or snap view was found, so a later idle without
            // movement does nothing.
            snapHelper.pendingSnap = false
        } else {
            snapHelper.pendingSnap = true
        }
    }
}
