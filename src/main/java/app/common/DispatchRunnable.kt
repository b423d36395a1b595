/*
 * Runs a delayed UI step picked by kind; kinds other than 5 do nothing, and kind 5 needs a View
 * target.
 */
package app.common

import android.view.View

/** Delayed UI step; kind 5 re-enables the view a debounced click disabled (app/ui/ClickListener). */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as View).isEnabled = true
        }
    }
}
