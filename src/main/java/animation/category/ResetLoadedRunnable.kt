/*
 * Lets the category screen accept item clicks again: when run, it only sets the screen's loaded
 * flag back to false, so the delay comes entirely from whoever posts it.
 */
package animation.category

import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity

/**
 * Posted 300 ms after a category item click was handled: clears `loaded`, so the screen accepts
 * item clicks again. The kind only tells the posting sites apart.
 */
class ResetLoadedRunnable(
    private val activity: CategoryActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        activity.loaded = false
    }
}
