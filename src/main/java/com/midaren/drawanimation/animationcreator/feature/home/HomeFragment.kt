/*
 * Shows the home screen: animations from MainViewModel are grouped into category rows (for you,
 * basic, medium, hard), each item is marked unlocked from ids saved in shared preferences or a
 * global pass flag, and the rows go to HomeAdapter. A native ad row can be spliced between
 * categories and reloaded on a timer, with the loaded ad held in the companion's nativeHome and
 * the adapter refreshed after each change. Taps on items, see-more, create and search pass through
 * an interstitial first, while a locked item (hasAds 0) can instead go through a reward dialog and
 * reward ad before TemplateActivity opens. onResume re-subscribes to the data and restarts the ad
 * timer, and onDestroyView stops that timer.
 */
package com.midaren.drawanimation.animationcreator.feature.home

import app.ads.AdsHelper
import com.midaren.drawanimation.animationcreator.utils.Constants.ThemeType as CategoryType
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.Base.BaseFragment
import com.midaren.drawanimation.animationcreator.databinding.FragmentHomeBinding as HomeFragmentBinding
import app.dialog.RewardDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.NativeCallback
import com.welvora.library.ads.reward_ads.RewardManager
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity
import com.midaren.drawanimation.animationcreator.feature.home.adapters.HomeAdapter
import com.midaren.drawanimation.animationcreator.feature.main.MainViewModel
import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity
import com.midaren.drawanimation.animationcreator.feature.template.TemplateActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.model.HomeModel
import com.facebook.appevents.g_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class HomeFragment : BaseFragment<HomeFragmentBinding>() {
    /**
     * Built with its constructor rather than a ViewModel provider, so each fragment instance owns
     * its own MainViewModel and its data does not outlive the fragment.
     */
    val viewmodel: MainViewModel by lazy { MainViewModel() }
    /**
     * Rows for the adapter: category rows carry their animations, and ad rows are HomeModel() with
     * an empty anima list. The same list object is cleared and refilled in place so the adapter
     * keeps seeing it.
     */
    var allAnimaHome = ArrayList<HomeModel>()


    /**
     * Created on first use and bound to the same list object as allAnimaHome, so requireContext()
     * must be valid at that moment.
     */
    val homeAdapter: HomeAdapter by lazy {
        HomeAdapter(allAnimaHome, requireContext())
    }


    override fun setViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        HomeFragmentBinding.inflate(inflater, viewGroup, false)

    override fun dataObservable() {
        // onResume calls this again: the observer added before goes, so each emission is handled once.
        viewmodel.allAnimation.removeObservers(this)
        // Each emission rebuilds allAnimaHome from scratch; a null or empty list leaves it empty.
        viewmodel.allAnimation.observe(this) {
            allAnimaHome.clear()
            if (!it.isNullOrEmpty()) {

                val forYouItems = mutableListOf<AnimationModel>()
                val basicItems = mutableListOf<AnimationModel>()
                val mediumItems = mutableListOf<AnimationModel>()
                val hardItems = mutableListOf<AnimationModel>()

                // Unlocked ids from the list_item_reward preferences are stored as strings and
                // parsed with toInt, so each entry has to be a decimal integer; a missing set
                // becomes empty.
                val savedIds = (requireActivity()
                    .getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                    .getStringSet("saved_ids", emptySet()) ?: emptySet())
                    .map { it.toInt() }
                    .toSet()

                //   Sort items into categories
                it.forEach { item ->
                    if (item.anmType?.contains("Templates for you", false) == true
                    ) {
                        // A saved id or the global pass flag unlocks the item; in this category
                        // only, the id is also written back to storage.
                        if (savedIds.contains(item.id) || AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] == true) {
                            item.hasAds = 1
                            RewardHelper.saveRewardedId(requireActivity(), item.id)
                        } else if (forYouItems.size < 4) {
                            // The first four "for you" items are always unlocked
                            item.hasAds = 1
                            RewardHelper.saveRewardedId(requireActivity(), item.id)
                        }

                        // forYouItems grows with every match, locked or not, so the size check
                        // above counts all earlier for-you items; the fifth one keeps its incoming
                        // hasAds unless its id is saved or the flag is set.
                        forYouItems.add(item)
                    }

                    if (item.anmType?.contains("Basic", false) == true) {
                        if (savedIds.contains(item.id) || AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] == true
                        ) {
                            // Only 1 is ever assigned here, so an item that is neither saved nor
                            // covered by the flag keeps the hasAds value it arrived with.
                            item.hasAds = 1
                        }
                        basicItems.add(item)
                    }

                    if (item.anmType?.contains("Medium", false) == true) {
                        if (savedIds.contains(item.id) || AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] == true
                        ) {
                            item.hasAds = 1
                        }
                        mediumItems.add(item)
                    }

                    if (item.anmType?.contains("Hard", false) == true ) {

                        if (savedIds.contains(item.id) || AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] == true
                        ) {
                            item.hasAds = 1
                        }

                        hardItems.add(item)
                    }
                }

                // Add categories to allAnimaHome
                if (forYouItems.isNotEmpty()) {
                    // Rows are added in a fixed order and empty categories are dropped, so row
                    // positions shift when a category has no items.
                    allAnimaHome.add(HomeModel(CategoryType.FORYOU, forYouItems))
                }
                if (basicItems.isNotEmpty()) {
                    allAnimaHome.add(HomeModel(CategoryType.BASIC, basicItems))
                }
                if (mediumItems.isNotEmpty()) {
                    allAnimaHome.add(HomeModel(CategoryType.MEDIUM, mediumItems))
                }
                if (hardItems.isNotEmpty()) {
                    allAnimaHome.add(HomeModel(CategoryType.HARD, hardItems))
                }
                homeAdapter.notifyDataSetChanged()
                // The loading view shows only when a non-empty emission still produced no rows,
                // e.g. when no anmType matched any category.
                if (homeAdapter.itemCount == 0) {
                    binding.loading.isVisible = true
                } else {
                    binding.loading.isVisible = false
                }
            }

            // Runs on every emission, including empty ones, and only after the category rows are
            // in place, so ad rows land between them.
            addItemAd()
            homeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Splices ad placeholder rows into allAnimaHome when the native_home placement passes. Each
     * insert shifts later rows and the loop re-reads size every pass: with [F,B,M,H], i=2 gives
     * (2+1)%3==0 and yields [F,B,Ad,M,H]; i=3 and i=4 fail the test and i=5 ends the loop, so one
     * ad sits at index 2.
     */
    private fun addItemAd() {

        if (Admob.getInstance()
                .checkCondition(requireActivity(), "native_home")
        ) {



            // Ad rows have no animations; insert them only once
            if (allAnimaHome.all { item -> item.anima.isNotEmpty() }) {
                Log.d("jhsdfjsdfjklsdf", "addItemAd")
                var i = 1
                while (i < allAnimaHome.size) {
                    // Indexes 2, 5, 8 and so on receive an ad, counting rows already inserted; a
                    // list of fewer than three rows gets none.
                    if ((i + 1) % 3 == 0) {
                        val homeModel = HomeModel()
                        allAnimaHome.add(i, homeModel)
                    }
                    i++
                }
            }
        }
    }


    /**
     * Starts the first data and native ad loads; reward_template ads are preloaded only when the
     * reward_custom placement passes and an id list exists for reward_template.
     */
    override fun initView() {
        RewardHelper.logEvent(requireContext(), "home_view"  )
        viewmodel.loadAllAnimation()
        binding.rcvAnimaHome.adapter = homeAdapter


        loadNative()

        val activity = requireActivity()
        if (Admob.getInstance().checkCondition(activity, "reward_custom")) {
            val listIdReward = AdmobApi.getInstance()
                .getListIDByName("reward_template")

            if (listIdReward != null) {
                RewardManager.loadRewardAds(
                    activity, "reward_template",
                    "reward_template"
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the reload loop so loadNative is not posted after the view is gone; a load already
        // in flight can still call back, which is why its callbacks check context.
        handler.removeCallbacks(runnable)
    }

    /**
     * Each return to the screen re-subscribes, repaints the rows so changed hasAds values show,
     * and restarts the native ad timer at once.
     */
    override fun onResume() {
        super.onResume()
        dataObservable()
        homeAdapter.notifyDataSetChanged()
        reloadAds()
    }

    /**
     * Main-thread handler used by the reload loop, reloadAds and onNativeAdLoaded; every post made
     * outside run first removes pending runs of runnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Loads a native ad, then schedules itself again after interval_reload_native seconds, e.g. a
     * config value of 30 gives 30 * 1000 = 30000 ms.
     */
    private val runnable = object : Runnable {
        override fun run() {
            loadNative()
            handler.postDelayed(
                this,
                RemoteConfigHelper.getInstance().get_config_long(
                    activity,
                    "interval_reload_native"
                ) * 1000
            )
        }
    }

    /**
     * Clears the shared ad first so the adapter repaints without the stale one, then replaces any
     * pending reload with an immediate one.
     */
    fun reloadAds() {
        nativeHome = null
        homeAdapter.notifyDataSetChanged()
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    /**
     * See-more taps are ignored while isClickSeemore is set; onSeeMoreOpen sets it after the
     * interstitial and clears it 500 ms later.
     */
    override fun viewListener() {
        homeAdapter.seeMoreClick = { category ->
            if (!isClickSeemore) {
                AdsHelper.showInterAds(
                    requireActivity(),
                    "inter_create",
                    "inter_all"
                ) { onSeeMoreOpen(category) }
            }
        }

        homeAdapter.itemClick = {
            onItemClick(it)
        }

        g_2.x(binding.tvCreateNow) { onCreateNowClick() }
        g_2.x(binding.etSearch) { onSearchClick() }
    }

    /**
     * Tap guards, each set when a tap is handled and cleared by a delayed post: 500 ms for
     * see-more and 300 ms for items.
     */
    var isClickSeemore = false
    var isClickItem = false

    private fun onCreateNowClick() {
        AdsHelper.showInterAds(
            requireActivity(),
            "inter_create",
            "inter_all"
        ) { onCreateAnimClick() }
    }


    /**
     * Sends the tapped AnimationModel as the template_selected extra and clears the item tap guard
     * 300 ms after launch.
     */
    private fun openTemplate(item: AnimationModel) {
        val activity = requireActivity()
        val intent = Intent(activity, TemplateActivity::class.java)
        intent.putExtra("template_selected", item)


        Handler().postDelayed({
            isClickItem = false
        }, 300)
        // A negative request code makes startActivityForResult deliver no result, as a plain
        // startActivity would.
        activity.startActivityForResult(intent, -1, null)
    }


    /**
     * Passes the chosen CategoryType as the seemore extra to CategoryActivity.
     */
    fun onSeeMoreOpen(item: CategoryType) {
        isClickSeemore = true

        val activity = requireActivity()
        val intent = Intent(activity, CategoryActivity::class.java)

        intent.putExtra("seemore", item)

        Handler().postDelayed({
            isClickSeemore = false
        }, 500)
        activity.startActivityForResult(intent, -1, null)
    }


    /**
     * The first callback starts the reward ad for this item; the second does nothing.
     */
    private fun showDialogUnlockItems(item: AnimationModel) {

        val rewardDialog = RewardDialog(requireActivity(), false, {
            showUnlockForItem(item)
        }, {
        })

        rewardDialog.show()
    }


    private fun onSearchClick() {
        AdsHelper.showInterAds(
            requireActivity(),
            "inter_create",
            "inter_all"
        ) { onSearchOpen() }
    }

    private fun onSearchOpen() {
        RewardHelper.logEvent(requireContext(), "home_search_click")
        startActivity(Intent(activity, SearchActivity::class.java))
    }

    /**
     * Item taps are ignored while isClickItem is true. hasAds 0 means locked and 1 unlocked; any
     * other value opens nothing but is still logged.
     */
    private fun onItemClick(item: AnimationModel) {
        if (isClickItem) return
        isClickItem = true

        when (item.hasAds) {
            // Case 0: chưa từng reward -> show reward -> unlock xong vào template
            0 -> {

                // The id is stored as rewarded only once the reward ad grants it (showUnlockForItem).
                RewardHelper.loadRewardAds(
                    requireActivity(),
                    "reward_template",
                    "reward_template"
                )


                // Only an explicit false in passRewardFlags leads to the reward dialog; a missing
                // key, like true, goes through the interstitial and opens the template directly.
                if (RewardHelper.isRewardEnabled(requireContext()) &&
                    AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] == false
                ) {

                    showDialogUnlockItems(item)
                } else {
                    AdsHelper.showInterAds(
                        requireActivity(),
                        "inter_create",
                        "inter_all"
                    ) {
                        openTemplate(item)

                    }
                }

                // Clears the guard whichever branch ran; for hasAds 1 only openTemplate clears it,
                // once the interstitial callback fires.
                Handler().postDelayed({
                    isClickItem = false
                }, 300)


                val savedRewardIds = RewardHelper.getSavedRewardIds(requireContext())
                if (savedRewardIds.isNotEmpty()) {
                    Log.d("rrrrrrrrrr", "savedIds: $savedRewardIds")
                }

            }

            // Case 1: đã reward trước đó -> vào template luôn

            1 -> {
                AdsHelper.showInterAds(
                    requireActivity(),
                    "inter_create",
                    "inter_all"
                ) { openTemplate(item) }
            }

        }


        RewardHelper.logEvent(requireContext(), "home_template_choose")


    }

    private fun onCreateAnimClick() {
        val activity = requireActivity()
        val intent = Intent(activity, CreateAnimActivity::class.java)
        activity.startActivityForResult(intent, -1, null)
    }

    /**
     * The template opens whether or not the reward was earned, and the adapter is refreshed right
     * away, before that callback runs.
     */
    private fun showUnlockForItem(item: AnimationModel) {
        RewardHelper.showRewardAds(
            requireActivity(),
            "reward_custom",
            "reward_custom",
            {
                // Only an earned reward marks the item unlocked, in memory and in saved_ids.
                if (it) {
                    item.hasAds = 1
                    RewardHelper.saveRewardedId(requireContext(), item.id)
                }
                openTemplate(item)
            }
        )
        homeAdapter.notifyDataSetChanged()
    }

    /**
     * Prevents overlapping native loads; it is set before a request and cleared in both callbacks.
     */
    var isLoadingNative: Boolean = false

    fun loadNative() {


        Log.d(
            "kljakga",
            "loadNative\u00e0dfsdsfd " + Admob.getInstance().checkCondition(requireActivity(), "native_home")
        )
        // Returns when the fragment has no context, e.g. after detach while a reload was still
        // queued.
        if (context == null) {
            Log.d("kljakga", "loadNative:fall")

            return
        }

        // Before the request the old ad is dropped and placeholder rows are inserted, so the list
        // already holds slots while the ad loads.
        if (Admob.getInstance().checkCondition(requireActivity(), "native_home") && !isLoadingNative) {
            isLoadingNative = true
            nativeHome = null
            addItemAd()
            Admob.getInstance()
                .loadNativeAds(
                    requireActivity(), AdmobApi.getInstance().getListIDByName(
                        "native_home"
                    ), object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            super.onNativeAdLoaded(nativeAd)
                            isLoadingNative = false
                            nativeHome = nativeAd

                            homeAdapter?.notifyDataSetChanged()
                            if (context == null) {
                                return
                            }

                            // The next reload goes through the one timer, which onDestroyView stops.
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, RemoteConfigHelper.getInstance().get_config_long(
                                context,
                                "interval_reload_native"
                            ) * 1000)
                        }

                        // On failure every ad row (empty anima) is dropped, the category rows keep
                        // their order, and the shared ad is cleared.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            isLoadingNative = false
                            val list = ArrayList<HomeModel>()
                            for (item in allAnimaHome) {
                                if (item.anima.isNotEmpty()) list.add(item)
                            }
                            nativeHome = null
                            allAnimaHome.clear()
                            allAnimaHome.addAll(list)
                            homeAdapter?.notifyDataSetChanged()
                        }
                    },
                    "native_home"
                )

        }
    }

    companion object {
        /**
         * Held in the companion, so the last loaded ad is shared by every HomeFragment instance
         * and outlives the view; it is null from the start of each load until an ad arrives.
         */
        var nativeHome: NativeAd? = null
    }
}
