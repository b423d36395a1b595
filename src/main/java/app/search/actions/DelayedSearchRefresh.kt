/*
 * Runnable that the search actions post with a 300 ms delay. Types 0, 1 and REFRESH_FOR_REWARD
 * clear activity.loadedState, which lets the next item tap start the ad flow again. Any other type
 * saves the history list and redraws its adapter.
 */
package app.search.actions

import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity

class DelayedSearchRefresh(
    private val activity: SearchActivity,
    private val type: Int
) : Runnable {
    companion object {
        const val REFRESH_FOR_REWARD = 2
    }

    override fun run() {
        when (type) {
            0 -> activity.loadedState = false
            1 -> activity.loadedState = false
            REFRESH_FOR_REWARD -> activity.loadedState = false
            else -> {
                activity.saveSearchList(activity.mySearchList)
                activity.adapterSearch.notifyDataSetChanged()
            }
        }
    }
}
