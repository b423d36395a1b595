/*
 * Click handler for the search screen, and its type picks the case. Type 0 puts a tapped history
 * text into the search box. Type 1 deletes a history entry by position, saves the list, and hides
 * the history row once the list is empty. Any other type handles a tapped AnimationModel: it
 * records the search text in history, and then, if no tap is in progress, gates the template
 * behind a reward dialog (hasAds 0) or an interstitial (hasAds 1). Both paths end in
 * SearchTemplateAction type 1, and the banner is reloaded last.
 */
package app.search.actions

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AdsHelper
import app.dialog.RewardDialog
import app.ads.RewardHelper
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import android.os.Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchItemListener(
    private val activity: SearchActivity,
    private val type: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                // Precondition: p1 must be a String here, because the cast throws otherwise.
                val data = p1 as String
                activity.binding.etSearch.setText(data)
            }

            1 -> {
                val position = p2 as Int


                // p2 must be a valid index, because removeAt throws IndexOutOfBoundsException for
                // any position outside the list.
                activity.mySearchList.removeAt(position)


                activity.saveSearchList(activity.mySearchList)

                val hasData = activity.mySearchList.isNotEmpty()
                activity.binding.llSearch.visibility = if (hasData) View.VISIBLE else View.GONE
            }

            else -> {
                val data = p1 as AnimationModel



                // add search text -> listSearch
                if (activity.searchText != "") {

                    // On the main thread: the block changes the list the history adapter shows and
                    // notifies it, which a RecyclerView only accepts on its own thread.
                    activity.lifecycleScope.launch(Dispatchers.Main) {


                        // History is capped at 10. When it is full, the last (oldest) entry is
                        // dropped before the new text goes in. For example, 10 entries become 9
                        // and then 10 again.
                        // A text already in the list only moves to the front, so nothing is dropped.
                        if (activity.mySearchList.size >= 10 && !activity.mySearchList.contains(activity.searchText)) {
                            activity.mySearchList.removeAt(activity.mySearchList.size - 1)
                        }

                        // Iterates over a copy, because removing from the list it walks would
                        // throw ConcurrentModificationException. Example: with [a, b, c] and
                        // search text b, this gives [a, c], and the insert below gives [b, a, c].
                        activity.mySearchList.toList().forEach { it ->
                            if (it == activity.searchText) {
                                activity.mySearchList.remove(it)
                            }
                        }

                        activity.mySearchList.add(0, activity.searchText)

                        activity.saveSearchList(activity.mySearchList)
                        activity.adapterSearch.notifyDataSetChanged()
                        Log.d("rrrrrrrrrr", "listSearch0: " + activity.mySearchList.size)
                    }
                }

                Log.d("rrrrrrrrrr", "id: " + data.id)
                Log.d("rrrrrrrrrr", "hasAds: " + data.hasAds)
                Log.d("rrrrrrrrrr", "listSearch: " + activity.mySearchList.size)
                Log.d("rrrrrrrrrr", "listAnimation: " + activity.animationList)

                // type R
                if (!activity.loadedState) {
                    // Set before any ad shows, so further taps skip the ad flow. The reward branch
                    // posts a refresh that clears the flag after 300 ms, and the interstitial
                    // branch relies on the refresh that SearchTemplateAction posts.
                    activity.loadedState = true
                    if (data.hasAds == 0) {
                        val id = data.id
                        // The id goes into the saved_ids set of list_item_reward before any ad is
                        // shown. Because it is a set, tapping the same id twice keeps a single
                        // entry.
                        val sharedPreferences = activity.getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        // copy the stored set, the instance returned by getStringSet must not be modified
                        val stringSet = LinkedHashSet<String>(
                            sharedPreferences.getStringSet("saved_ids", LinkedHashSet<String>())
                                ?: LinkedHashSet<String>()
                        )
                        stringSet.add(id.toString())
                        editor.putStringSet("saved_ids", stringSet)
                        editor.apply()
                        // The dialog appears only when reward_custom passes. Otherwise only the id
                        // is saved, and the delayed refresh below still runs.
                        if (Admob.getInstance()
                                .checkCondition(activity, "reward_custom")
                        ) {

                            val rewarded = Admob.getInstance().checkCondition(
                                activity,
                                "rewarded_all"
                            )
                            RewardDialog(
                                activity,
                                rewarded,
                                {
                                    // The value from the reward callback is passed straight on,
                                    // but SearchTemplateAction ignores p1 for type 1.
                                    RewardHelper.showRewardAds(activity, "reward_template", "rewarded_suggest") {
                                        SearchTemplateAction(1, activity, data).invoke(it)
                                    }
                                },
                                WatchAllRewardAction(activity, 0)
                            ).show()
                        }

                        // Handler() with no argument takes the looper of the thread calling
                        // invoke, so the refresh runs on that thread 300 ms later.
                        Handler().postDelayed(
                            DelayedSearchRefresh(
                                activity,
                                DelayedSearchRefresh.REFRESH_FOR_REWARD
                            ),
                            300L
                        )
                        // type I
                    } else if (data.hasAds == 1) {
                        AdsHelper.showInterAds(
                            activity = activity,
                            adsKey = "inter_create",
                            fallbackKey = "inter_all"
                        ) {
                            SearchTemplateAction(1, activity, data).invoke(true)
                        }
                    }
                }
                // Runs on every model tap, including taps where loadedState already blocked the ad
                // flow.
                if (activity.bannerManager != null) {
                    activity.bannerManager!!.reloadAdNow()
                }


            }
        }
        // The function type must return a value, so Unit is returned for every case.
        return Unit
    }
}
