/*
 * Search screen for animation templates. An empty query shows the saved search history plus the
 * templates not yet recorded in saved_ids, and a typed query shows the templates whose names
 * contain it. The view model's searchActionLiveData drives the list. onStateSuggestChange fills
 * animationsWithAds and animationList with copies, and onStateSearchChange, emitted after each
 * text change, decides what adapterSuggest shows. Two SharedPreferences files carry state between
 * visits: my_prefs keeps the history as a string set, and list_item_reward keeps recorded template
 * ids under saved_ids. Banner or native ads, reward ads and an interstitial on Delete all are set
 * up around this.
 */
package com.midaren.drawanimation.animationcreator.feature.search

import app.adapters.MultiViewAdapter
import app.ads.AdsHelper
import app.ads.RewardHelper
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.reward_ads.RewardManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.midaren.drawanimation.animationcreator.feature.home.adapters.AnimationAdapter
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.ActivitySearchBinding as SearchBinding
import androidx.viewbinding.ViewBinding
import app.search.actions.SearchItemListener

class SearchActivity : BaseActivity<SearchBinding>() {
    override fun getSetViewBinding(): ViewBinding {
            return SearchBinding.inflate(LayoutInflater.from(this))
        }
    /**
     * History entries shown in rcvItemSearch. They are loaded from my_prefs once in initView, and
     * the order follows the stored set's iteration order.
     */
    val mySearchList = arrayListOf<String>()
    /**
     * Copies of the suggestion data that keep the hasAds values the view model sent, taken before
     * those values are reset to 0.
     */
    val animationsWithAds = arrayListOf<AnimationModel>()

    lateinit var adapterSearch: MultiViewAdapter

    override fun initView() {
        // bannerManager is assigned only on the banner branch. When the native ad is used instead,
        // the ?. call below skips the reload.
        if (Admob.getInstance().checkCondition(this, "banner_all")  ) {

            bannerManager = AdsHelper.createBannerManager(this, this, binding.frBanner)
        } else {

            AdsHelper.createNativeManager(
                this,
                this,
                binding.frBanner,
                "native_congrat",
                "native_all", "native_congrat",
                "native_all",
                R.layout.layout_native_card_unified,
                R.layout.shimmer_unified_container,
                R.layout.layout_native_card_unified
            )
        }
        bannerManager?.reloadAdNow()

        // The template reward ad loads only when the reward_custom condition holds and an id list
        // exists for reward_template.
        if (Admob.getInstance().checkCondition(this, "reward_custom")) {
            if (AdmobApi.getInstance().getListIDByName("reward_template") != null) {
                RewardManager.loadRewardAds(this, "reward_template", "rewarded_suggest")
            }
        }

        AdsHelper.loadRewardAds(this)

        g_2.p(binding.loadingView)
        viewModel.fetchData()

        val sharedPreferences = getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        // A missing key reads as an empty set. In that case the history block stays hidden and
        // mySearchList stays empty.
        val savedStringSet: Set<String> = sharedPreferences.getStringSet("my_search_list_key", null) ?: setOf()
        val retrievedStringList: ArrayList<String> = ArrayList(savedStringSet)
        if (retrievedStringList.isEmpty()) {
            binding.llSearch.visibility = View.GONE
        } else {
            binding.llSearch.visibility = View.VISIBLE
            val historyPreferences = getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
            val savedStringSet: Set<String> = historyPreferences.getStringSet("my_search_list_key", null) ?: setOf()
            val retrievedStringList: ArrayList<String> = ArrayList(savedStringSet)
            mySearchList.addAll(retrievedStringList)
        }

        // Tapping a history entry fills the box (SearchItemListener 0). Deleting removes by
        // adapter position and saves (SearchItemListener 1).
        adapterSearch = MultiViewAdapter(mySearchList as ArrayList<Any?>, SearchItemListener(this, 0), SearchItemListener(this, 1), this)

        val layoutManager =
            StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        // Tapping a suggestion records the typed text in the history (at most 10) and opens the
        // template, through the reward dialog when it is locked (SearchItemListener, else branch).
        adapterSuggest =
            AnimationAdapter(animationList, animationList, { model, position -> SearchItemListener(this, 2).invoke(model, position) }, this)
        binding.rcvSuggest.layoutManager = GridLayoutManager(this, 1)
        binding.rcvSuggest.adapter = adapterSuggest
        binding.rcvItemSearch.layoutManager = layoutManager
        binding.rcvItemSearch.adapter = adapterSearch

        for (i in animationsWithAds){
            Log.d("nhacdoremix", "${i.hasAds}: ")
        }
        // Runs when the pass flag is set or either reward condition fails. Every entry then gets
        // hasAds = 1 and has its id added to saved_ids. dataObservable repeats the same block.
        if (AdsHelper.passRewardFlags["isPassAllRewardSearchActivity"] == true
            || !Admob.getInstance().checkCondition(this, "rewarded_suggest")
            || !Admob.getInstance().checkCondition(this, "rewarded_all")
        ) {
            for (animation in animationsWithAds) {
                animation.hasAds = 1
                val rewardPreferences =
                    getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                val editor = rewardPreferences.edit()
                // Copy the stored set: the instance returned by getStringSet must not be modified
                var rewardedIds = rewardPreferences.getStringSet("saved_ids", mutableSetOf())?.toMutableSet() ?: mutableSetOf()
                rewardedIds.add(animation.id.toString())
                editor.putStringSet("saved_ids", rewardedIds)
                editor.apply()
            }

            RewardHelper.markRewardedAnimations(this, animationsWithAds)
            adapterSuggest.notifyDataSetChanged()
        }
    }
    override fun viewListener() {
        // Back opens MainActivity explicitly and then finishes, rather than returning to whatever
        // screen opened this one.
        g_2.x(binding.ivBack) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        g_2.x(binding.tvDeleteAll) {

            // Either way the interstitial is requested. Only in the else branch is opening an
            // activity after the ad turned off and a click event logged when the ad closes. The
            // history is cleared right after the ad call, not inside its callback.
            if (!Admob.getInstance().checkCondition(this, "inter_search") || Admob.getInstance().checkCondition(this, "all_ads")) {
                Admob.getInstance().showInter(this, null)
            }else{
                Admob.getInstance().setOpenActivityAfterShowInterAds(false);
                Admob.getInstance().showInter(this) {
                    // Log event after the ad is closed
                    RewardHelper.logEvent(this, "inter_search_clicked")
                }
            }

            val sharedPreferences = getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
            val savedStringSet: Set<String> = sharedPreferences.getStringSet("my_search_list_key", null) ?: setOf()
            val retrievedStringList: ArrayList<String> = ArrayList(savedStringSet)
            // The list read from storage is emptied before saving, so an empty set is always
            // written.
            retrievedStringList.clear()
            saveSearchList(retrievedStringList)
            mySearchList.clear()
            binding.llSearch.visibility = View.GONE


        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Records the query and asks the view model for the list again, which arrives as
                // onStateSearchChange and is filtered with it.
                searchText = s.toString()
                viewModel.search()
            }
        })

    }
    override fun dataObservable() {
        // Every emission from searchActionLiveData runs through this single listener, and the
        // action type selects what changes on screen.
        val searchActionListener: (action: SearchAction) -> Unit = { action ->
            when (action) {
                is SearchAction.onStateSearchChange -> {
                    // A non-empty query keeps models whose name contains it, ignoring case. A null
                    // name matches nothing.
                    if (searchText != "") {

                        val animationsToShow = action.data.filter { model ->
                            val property = model.name
                            property?.lowercase()?.contains(searchText.lowercase()) == true

                        }
                        Log.e("gggg", "b: ${animationList.size}")

                        // All areas are hidden and llNoData is shown first. rcvSuggest is then
                        // shown again only when at least one model matched.
                        binding.rcvSuggest.visibility = View.GONE
                        binding.llListSearch.visibility = View.GONE
                        binding.loadingView.visibility = View.GONE
                        binding.rcvItemSearch.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE

                            if (animationsToShow.isEmpty()) {
                                binding.rcvSuggest.visibility = View.GONE
                            } else {
                                binding.rcvSuggest.visibility = View.VISIBLE
                                adapterSuggest.updateList(animationsToShow)
                            }

                    } else {


                        binding.llListSearch.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                        binding.rcvItemSearch.visibility = View.VISIBLE
                        binding.rcvSuggest.visibility = View.GONE
                        binding.llNoData.visibility = View.GONE
                        val sharedPreferences =
                            getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                        val savedIdsSet =
                            sharedPreferences.getStringSet("saved_ids", mutableSetOf())
                        // Stored ids are strings. Those that do not parse as Int are dropped, so
                        // "12" matches id 12 and "x" matches nothing.
                        val savedIdsList = savedIdsSet?.mapNotNull { it.toIntOrNull() } ?: listOf()
                        // Worked case: data ids 1, 2, 3 with saved_ids {"2"} leaves 1 and 3.
                        val filteredAnimations = action.data.filter { it.id !in (savedIdsList) }


                        // Three outcomes. Unrecorded templates remain, so show them. Everything is
                        // recorded and both reward conditions hold, so show animationsWithAds
                        // after marking them. Otherwise show all of action.data and set hasAds = 1
                        // on each model.
                        if (filteredAnimations.isNotEmpty()) {
                            // Có những item chưa ads trong ds
                            adapterSuggest.updateList(filteredAnimations)
                        } else if (Admob.getInstance()
                                .checkCondition(this, "rewarded_suggest") && Admob.getInstance()
                                .checkCondition(this, "rewarded_all")
                        ) {
                            //tùy chỉnh => tắt qc
                            RewardHelper.markRewardedAnimations(this, animationsWithAds)
                            adapterSuggest.updateList(animationsWithAds)
                            Log.e(
                                "afffffffffffffffff",
                                "afffffffffffffffff: ${action.data.size}"
                            )
                        } else {
                            // Mở qc
                            adapterSuggest.updateList(emptyList())
                            RewardHelper.markRewardedAnimations(this, action.data)
                            adapterSuggest.updateList(action.data)
                            action.data.forEach {

                                it.hasAds = 1

                            }
                            Log.e(
                                "đdddddddddddể sav0ffd",
                                "đdddddddddể savevvvddddddddddd: ${action.data.size}"
                            )
                            Log.e(
                                "đdddddddddể savavgvevdddddđ",
                                "đdddddddddể savevvvddddddddddd: ${action.data.size}"
                            )
                            for (filteredAnimation in filteredAnimations) {
                                val rewardPreferences =
                                    getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                                val editor = rewardPreferences.edit()
                                var rewardedIds =
                                    rewardPreferences.getStringSet("saved_ids", mutableSetOf())?.toMutableSet()
                                rewardedIds?.add(filteredAnimation.id.toString())
                                editor.putStringSet("saved_ids", rewardedIds)
                                editor.apply()
                            }
                            Log.e("đdddddddddể saved", "đo: $filteredAnimations")
                        }
                    }
                }

                is SearchAction.onStateSuggestChange -> {
                    // Order matters here. animationsWithAds copies the incoming hasAds values
                    // before they are reset to 0, and animationList then receives copies that
                    // carry 0. The two lists hold separate objects made by copy(), so later hasAds
                    // changes on one list do not reach the other.
                    animationsWithAds.addAll(action.data.map { it.copy() })
                    action.data.forEach { it.hasAds = 0 }
                    binding.loadingView.visibility = View.GONE
                    animationList.addAll(action.data.map { it.copy() })
                }
                is SearchAction.onLoading -> {
                    // Handle loading state if needed
                }
            }
        }
        // The observer is tied to this activity's lifecycle, so it stops receiving actions once
        // the activity is destroyed.
        viewModel.searchActionLiveData.observe(this, Observer(searchActionListener))
        val animationListCopy = animationList.map { it.copy() }.toList()
        // all() is true for an empty list as well. The flag is stored in
        // AdsHelper.passRewardFlags, and the same checks in initView read it from there.
        if (animationsWithAds.isEmpty() || animationsWithAds.all { it.hasAds == 1 }) {
            AdsHelper.passRewardFlags["isPassAllRewardSearchActivity"] = true
        }
        if (AdsHelper.passRewardFlags["isPassAllRewardSearchActivity"] == true
            || !Admob.getInstance().checkCondition(this, "rewarded_suggest")
            || !Admob.getInstance().checkCondition(this, "rewarded_all")
        ) {
            for (animation in animationsWithAds) {
                animation.hasAds = 1
                val rewardPreferences =
                    getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                val editor = rewardPreferences.edit()
                // Copy the stored set: the instance returned by getStringSet must not be modified
                var rewardedIds = rewardPreferences.getStringSet("saved_ids", mutableSetOf())?.toMutableSet() ?: mutableSetOf()
                rewardedIds.add(animation.id.toString())
                editor.putStringSet("saved_ids", rewardedIds)
                editor.apply()
            }
            RewardHelper.markRewardedAnimations(this, animationsWithAds)
            adapterSuggest.notifyDataSetChanged()
        }

        // Compares against the snapshot taken above, for logging only.
        Log.d("rrrrrrrrrr", "id: ${animationListCopy != animationList}")
        Log.d("rrrrrrrrrr", "listAnimationSearch0: ${animationList.size}")

    }



    /**
     * Saved as a HashSet, so duplicates collapse and order is not kept. For example,
     * ["cat","dog","cat"] is stored as {"cat","dog"}. apply writes in the background.
     */
    fun saveSearchList(list: ArrayList<String>) {
        val sharedPreferences = getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val stringSet = HashSet<String>()
        stringSet.addAll(list)
        editor.putStringSet("my_search_list_key", stringSet)
        editor.apply()
    }

    /**
     * Both onRestart and onResume reload the banner. On a return from the background, onRestart
     * and then onResume each call it.
     */
    override fun onRestart() {
        super.onRestart()

        bannerManager?.reloadAdNow()
    }

    override fun onResume() {
        super.onResume()

        bannerManager?.reloadAdNow()
    }

    /**
     * The current query. An empty string selects the history view in the search listener.
     */
    var searchText = ""



    /**
     * Set up in initView, which must run before dataObservable or any search action touches it.
     */
    lateinit var adapterSuggest: AnimationAdapter

    /**
     * Created directly on first access in initView, one instance per activity object.
     */
    private val viewModel by lazy {
        SearchViewModel()
    }

    /**
     * Backing data for adapterSuggest. It holds copies added on each onStateSuggestChange, all
     * with hasAds set to 0.
     */
    val animationList = arrayListOf<AnimationModel>()

    var loadedState = false




}
