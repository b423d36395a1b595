/*
 * Routes a tap on a history row to one of the adapter's two hosts, then redraws every row, since
 * the host may have changed the list.
 */
package app.search.actions

import android.view.View
import app.adapters.MultiViewAdapter

/**
 * Click on a search-history row of MultiViewAdapter. which 0 is the row's icon and runs the
 * adapter's secondaryHost (delete); any other value is the title and runs primaryHost (fill the
 * search box). Both get the row's text and position; the rows are redrawn afterwards.
 */
class TextClickListener(
    private val adapter: MultiViewAdapter,
    private val text: String,
    private val position: Int,
    private val which: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val host = if (which == 0) adapter.secondaryHost else adapter.primaryHost
        (host as SearchItemListener).invoke(text, position)
        adapter.notifyDataSetChanged()
    }
}
