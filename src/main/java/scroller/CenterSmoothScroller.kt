/*
 * Overrides two LinearSmoothScroller hooks: one aligns centres instead of edges, and the other
 * scales the given speed by screen density.
 */
package scroller

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that ends with the target item centred; `speed` is ms per inch. */
class CenterSmoothScroller(context: Context, private val speed: Float) : LinearSmoothScroller(context) {

    /**
     * For example, box 0..1000 and view 100..300 give 500 - 200 = 300. Halves are truncated by
     * integer division, and snapPreference is ignored.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

    /**
     * For example, a speed of 100 at 400 dpi gives 0.25 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        speed / displayMetrics.densityDpi
}
