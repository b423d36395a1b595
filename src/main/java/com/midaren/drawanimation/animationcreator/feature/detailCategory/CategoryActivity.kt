/*
 * Shows the animations of one category in a one-column grid, with an ad slot in frBanner and
 * reward ads loaded on start. The category comes from the "seemore" intent extra and sets the
 * title. initView asks the view model to load all animations and builds the adapter over
 * animationList. dataObservable hands each allAnimation emission to a FunctionObserver wrapping a
 * CategoryListUpdater that holds this activity. That updater can reach the public animationList,
 * adapter and loaded fields.
 */
package com.midaren.drawanimation.animationcreator.feature.detailCategory

import com.midaren.drawanimation.animationcreator.databinding.ActivityCategoryBinding as CategoryActivityBinding
import app.ads.AdsHelper
import com.midaren.drawanimation.animationcreator.utils.Constants.ThemeType as CategoryType
import observers.FunctionObserver
import animation.category.CategoryClickAction
import animation.category.CategoryListUpdater

import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.reward_ads.RewardManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.home.adapters.AnimationAdapter
import com.midaren.drawanimation.animationcreator.feature.main.MainViewModel
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.facebook.appevents.g_2

class CategoryActivity : BaseActivity<CategoryActivityBinding>() {

    /**
     * Stays FORYOU until initView reads the extra; its nameId gives the title text.
     */
    var category: CategoryType = CategoryType.FORYOU
    /**
     * The adapter gets this same instance as both its lists, so items added here show in the grid
     * only after a notify call.
     */
    val animationList: ArrayList<AnimationModel> = arrayListOf()
    val listBackup: ArrayList<AnimationModel> = arrayListOf()
    var loaded = false
    /**
     * Built directly on first access, so its lifetime follows this activity's fields.
     */
    private val viewModel: MainViewModel by lazy {
        MainViewModel()
    }
    lateinit var adapter: AnimationAdapter
    override fun dataObservable() {
        // The same updater class is used with case 1 here and with case 0 for ivBack in
        // viewListener.
        viewModel.allAnimation.observe(this, FunctionObserver(1, CategoryListUpdater(this, 1)))
    }

    override fun getSetViewBinding(): CategoryActivityBinding {
        // Inflated with no parent and attachToRoot false, so the root view's layout params come
        // from the binding alone.
        return CategoryActivityBinding.bind(LayoutInflater.from(this).inflate(R.layout.category_activity, null, false))
    }

    override fun initView() {
        // Only one ad manager is created for frBanner: a banner when "banner_all" passes,
        // otherwise a native ad with the "native_congrat"/"native_all" IDs.
        if (Admob.getInstance().checkCondition(this, "banner_all")) {
            bannerManager = AdsHelper.createBannerManager(
                this,
                this,
                binding.frBanner
            )
        } else {
            val bannerContainer: FrameLayout = binding.frBanner
            val nativeLayout: Int = R.layout.native_ads
            val placeholderLayout: Int = R.layout.layout_native_placeholder_small
            val fallbackLayout: Int = R.layout.native_ads
            AdsHelper.createNativeManager(
                this,
                this,
                bannerContainer,
                "native_congrat",
                "native_all",
                "native_congrat",
                "native_all",
                nativeLayout,
                placeholderLayout,
                fallbackLayout
            )
        }
        // Template reward ads load only when "reward_custom" passes and an ID list named
        // "reward_template" exists; AdsHelper.loadRewardAds below runs either way.
        if (Admob.getInstance().checkCondition(this, "reward_custom") && AdmobApi.getInstance().getListIDByName("reward_template") != null) {
            RewardManager.loadRewardAds(this,"reward_template","reward_template")
        }
        AdsHelper.loadRewardAds(this)
        g_2.p(binding.loadingView)
        viewModel.loadAllAnimation()
        // The two-argument getSerializableExtra exists only from API 33; older versions use a safe
        // cast instead. Either way, a missing or wrong-typed extra falls back to FORYOU.
        category = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("seemore", CategoryType::class.java) ?: CategoryType.FORYOU
        } else {
            intent.getSerializableExtra("seemore") as? CategoryType ?: CategoryType.FORYOU
        }
        binding.tvDetailName.text = getString(category.nameId)
        adapter = AnimationAdapter(animationList, animationList, CategoryClickAction(this,0), this)
        // A span count of 1 gives a single column.
        binding.rcvDetail.layoutManager = GridLayoutManager(this, 1)
        binding.rcvDetail.adapter = adapter
        // Sets hasAds to 1 on every model now in animationList, which AnimationAdapter reads to
        // hide the lock icon.
        if (AdsHelper.passRewardFlags["isPassAllRewardAllCategory"] == true) {
            for (it in animationList) {
                it.hasAds = 1
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * ?. skips the call while bannerManager is null, which holds if initView took the native
     * branch. A return from the stopped state runs onRestart and then onResume, so both reloads
     * run.
     */
    override fun onRestart() {
        super.onRestart()
        bannerManager?.reloadAdNow()
    }

    override fun onResume() {
        super.onResume()
        bannerManager?.reloadAdNow()
    }

    override fun viewListener() {
        g_2.x(binding.ivBack, CategoryListUpdater(this, 0))

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
