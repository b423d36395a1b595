/*
 * Runs the onboarding pager. initView reads two ad conditions and a remote-config open count, then
 * logs open events. It builds a list of three guide pages, adding an ad page after the first or
 * second guide when its condition holds. It then attaches the adapter, page transformers, one
 * indicator dot per page and a page-change dispatcher, and starts two ad loaders. onPause and
 * onResume keep isPaused up to date, onResume queues a delayed task, and the back key ends the
 * whole process.
 */
package com.midaren.drawanimation.animationcreator.feature.intro

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.callbacks.MessageCallback
import app.tasks.TaskDispatcher
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.TutorialActivityBinding
import intro.FirstAdPageLoader
import intro.SecondAdPageLoader
import intro.IntroNavigationAction
import intro.IntroPageTransformer
import intro.OnboardingAdapter
import intro.OnboardingItem
import intro.OnboardingPageDispatcher
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class TutorialScreenActivity : BaseActivity<TutorialActivityBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until initView builds it from guideItems.
     */
    @JvmField var pagerAdapter: OnboardingAdapter? = null

    /**
     * Both flags are filled from Admob.checkCondition at the start of initView.
     */
    var nativeIntroFull1Enabled: Boolean = false
    var nativeIntroFullEnabled: Boolean = false

    /**
     * Filled from the remote value "countOpenSplash". Per-count event names are logged only for
     * values up to 10: a count of 3 logs "onboarding_next_click_3", while a count of 11 logs only
     * the generic event.
     */
    var openSplashCount: Long = 0
    /**
     * Public flag that is true from onPause until the next onResume.
     */
    var isPaused = false
    val TAG = "TutorialActivity"
    fun onNextClicked() {
        RewardHelper.logEvent(this, "onboarding_next_click")
        if (openSplashCount <= 10) {
            RewardHelper.logEvent(this, "onboarding_next_click_$openSplashCount")
        }

        // Navigation is handed to showInterAds along with an IntroNavigationAction, so this method
        // does not move the pager itself.
        AdsHelper.showInterAds(this, "inter_intro", "inter_intro",
            IntroNavigationAction(this, 2)
        )
    }

    @JvmField val guideItems = ArrayList<OnboardingItem>()
    /**
     * Every child of indicatorLayout is cast to ImageView, so the layout must hold only dots. A
     * position with no matching child leaves every dot unselected.
     */
    fun updateIndicators(position: Int) {
        val childCount = binding.indicatorLayout.childCount
        for (i in 0 until childCount) {
            val imageView = binding.indicatorLayout.getChildAt(i) as ImageView
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (i == position) R.drawable.ic_indicator_selected else R.drawable.ic_indicator_unselected
                )
            )
        }
    }
    override fun getSetViewBinding(): ViewBinding {
        return TutorialActivityBinding.inflate(this.layoutInflater)
    }

    override fun viewListener() {

    }

    override fun initView() {
        nativeIntroFullEnabled = Admob.getInstance().checkCondition(this, "native_intro_full")
        nativeIntroFull1Enabled = Admob.getInstance().checkCondition(this, "native_intro_full1")

        openSplashCount = RemoteConfigHelper.getInstance().get_config_long(this, "countOpenSplash")
        if (openSplashCount <= 10) {
            RewardHelper.logEvent(this, "onboard_open_$openSplashCount")
        }
        RewardHelper.logEvent(this, "onboard_open")
        RewardHelper.logEvent(this, "onboarding1_view")

        // The native ad is placed in adContainer, separate from the pager pages.
        AdsHelper.createNativeManager(this,this,binding.adContainer,"native_intro", "native_intro","native_intro2", "native_intro2",
            R.layout.content_native_intro_full, R.layout.content_native_media_intro_full, R.layout.content_native_intro_full)


        val title1 = getString(R.string.onboarding_title_1)
        val desc1 = getString(R.string.onboarding_description_1)
        guideItems.add(OnboardingItem(R.drawable.bg_onboarding_1, title1, desc1, "guide_1"))


        // With both conditions true the order is guide_1, ads_12, guide_2, ads_23, guide_3, which
        // is five pages. With neither condition true there are three pages.
        if (Admob.getInstance().checkCondition(this, "native_intro_full1")) {
            guideItems.add(OnboardingItem(R.drawable.bg_onboarding_1, "1", "", "ads_12"))
        }


        val title2 = getString(R.string.onboarding_title_2)
        val desc2 = getString(R.string.onboarding_description_2)
        guideItems.add(OnboardingItem(R.drawable.bg_onboarding_2, title2, desc2, "guide_2"))


        if (Admob.getInstance().checkCondition(this, "native_intro_full")) {
            guideItems.add(OnboardingItem(R.drawable.bg_onboarding_1, "2", "", "ads_23"))
        }
        val title3 = getString(R.string.onboarding_title_3)
        val desc3 = getString(R.string.onboarding_description_3)
        guideItems.add(OnboardingItem(R.drawable.bg_onboarding_3, title3, desc3, "guide_3"))

        val introNavigationAction = IntroNavigationAction(this, 0)
        pagerAdapter = OnboardingAdapter(guideItems,this,this, introNavigationAction)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // Five is the most pages the list can hold, so every page is kept created.
        binding.viewPager.offscreenPageLimit = 5
        // Child 0 of a ViewPager2 is its internal RecyclerView, so over-scroll is set on the
        // scrolling view.
        binding.viewPager.getChildAt(DEFAULT_INDEX).overScrollMode = View.OVER_SCROLL_ALWAYS


        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        compositePageTransformer.addTransformer(IntroPageTransformer())

        binding.viewPager.setPageTransformer(compositePageTransformer)

        // If no adapter is set, the count is 0 and no dots are created.
        val itemCount = binding.viewPager.adapter?.itemCount ?: 0


        val indicators = arrayOfNulls<ImageView>(itemCount)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels. The same LayoutParams object is shared by every dot.
        layoutParams.setMargins(8, 0, 8, 0)

    for (i in 0 until itemCount) {
            indicators[i] = ImageView(this)
            indicators[i]?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_indicator_unselected
                    )
                )
                this.layoutParams = layoutParams
            }
            binding.indicatorLayout.addView(indicators[i])
            Log.d("setupIndicators", "setupIndicators: $i")
            Log.d("setupIndicators", "count: $itemCount")
        }
        // Marks the first dot to match the pager's starting page. Later changes come through
        // OnboardingPageDispatcher.
        updateIndicators(0)
        binding.viewPager.registerOnPageChangeCallback(OnboardingPageDispatcher(this))
        g_2.x(binding.nextButton, MessageCallback(this, 5))
        // Both loaders run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { FirstAdPageLoader(this@TutorialScreenActivity, null).invoke(this, null) }
        lifecycleScope.launch { SecondAdPageLoader(this@TutorialScreenActivity, null).invoke(this, null) }



    }


    override fun dataObservable() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity followed by exitProcess(0) ends the app instead of returning to an
        // earlier screen.
        finishAffinity()
        exitProcess(0)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.d(TAG, "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        isPaused = false

        // A new Handler posts on every resume, so each resume queues its own run one second later.
        Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(this, 8), 1000)
    }
}
