/*
 * Runs a three-page onboarding carousel in which each page shows a title, a message and a dot
 * indicator, and it ends by sending the user to the next screen. initView fills the text and dot
 * arrays and attaches the pager adapter. When the device is online and the matching stored flags
 * are on, it also starts a native ad in the container and an interstitial load. viewListener
 * refreshes the page content on each selection and makes the button advance through the pages. On
 * the last page the button shows the loaded interstitial and continues in its callback, or calls
 * startNextAct directly when no ad can be shown.
 */
package com.midaren.drawanimation.animationcreator.feature.intro

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.Utils.CommonAds
import com.midaren.drawanimation.animationcreator.utils.Constants.AdsKey
import com.midaren.drawanimation.animationcreator.Utils.EventTrackingHelper
import com.welvora.library.Utils.NetworkUtil
import com.midaren.drawanimation.animationcreator.databinding.ActivityIntroBinding
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity
import com.midaren.drawanimation.animationcreator.feature.permission.PermissionActivity
import app.prefs.LanguagePrefs
import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils
import com.google.android.gms.ads.interstitial.InterstitialAd

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    /**
     * Set only by loadinter's success callback; it stays null while loading is skipped or
     * unfinished, and the last-page button then moves on without an ad.
     */
    var interIntro: InterstitialAd? = null


    /**
     * Created only by loadNative when online with the native flag on; otherwise it stays null and
     * the interval setup in initView does nothing through the safe call.
     */
    var nativeManager: NativeManager? = null

    override fun getSetViewBinding(): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Filled in initView and indexed by page position; changeContentInit dereferences these with
     * !!, so it must not run before initView has set them.
     */
    var title: Array<String>? = null
    var message: Array<String>? = null
    var dots: Array<ImageView>? = null

    /**
     * Sets the texts for the page and highlights only the dot at the same index; for example,
     * position 2 selects the third dot and labels the button get_started. A position outside 0..2
     * throws on the array reads.
     */
    private fun changeContentInit(position: Int) {
        binding.tvTitle.text = title!![position]
        binding.tvMessssage.text = message!![position]
        for (i in dots!!.indices) {
            if (i == position) {
                dots!![i].setImageResource(R.drawable.ic_dot_select)
            } else {
                dots!![i].setImageResource(R.drawable.ic_dot_unselect)
            }
        }
        // Only the third page switches the button to the get-started label; pages 0 and 1 keep
        // next.
        when (position) {
            0 -> {

                binding.btnNext.setText(R.string.next)
            }

            1 -> {
                binding.btnNext.setText(R.string.next)
            }

            2 -> {
                binding.btnNext.setText(R.string.get_started)
            }
        }
    }

    override fun dataObservable() {

    }

    override fun initView() {
        Admob.getInstance().setOpenActivityAfterShowInterAds(false)
        dots = arrayOf(
            findViewById(R.id.cricle_1), findViewById(R.id.cricle_2),
            findViewById(R.id.cricle_3)
        )
        title = arrayOf(
            getString(R.string.title1),
            getString(R.string.title2),
            getString(R.string.title3)
        )
        message = arrayOf(
            getString(R.string.message1),
            getString(R.string.message2),
            getString(R.string.message3)
        )

        // ViewPager does not report its initial page through onPageSelected, so the first page's
        // texts are set here directly.
        binding.tvTitle.text = title!![0]
        binding.tvMessssage.text = message!![0]
        binding.viewPager2.adapter = SlideAdapter(this)

        // Both loads run before the reload-interval call so that nativeManager already exists when
        // native ads are enabled; for example, a stored interval of 30 becomes 30000.
        loadNative()

        loadinter()

        // Stored interval is in seconds; the native manager expects milliseconds.
        nativeManager?.setIntervalReloadNative(
            (SharePrefUtils.getLong(this, AdsKey.INTERVAL_RELOAD_NATIVE)
                .toInt()) * 1000
        )
    }

    /**
     * Loads only when online and the INTER_INTRO flag is set; the ad becomes usable only after
     * onAdLoadSuccess stores it in interIntro.
     */
    fun loadinter() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (SharePrefUtils.getBoolean(this@IntroActivity, AdsKey.INTER_INTRO)) {
                Admob.getInstance().loadInterAdsFloor(
                    this, AdmobApi.getInstance()
                        .getListIDByName(AdsKey.INTER_INTRO), object : InterCallback() {
                        override fun onAdLoadSuccess(interstitialAd: InterstitialAd) {
                            super.onAdLoadSuccess(interstitialAd)
                            interIntro = interstitialAd
                        }
                    }
                )
            }

        }
    }

    /**
     * When NOT_SHOW_PERMISSION is true, it opens MainActivity if online and NoInternetActivity if
     * offline. When it is false, it opens PermissionActivity on every API level. The final finish
     * closes this screen on every path.
     */
    fun startNextAct() {
        if (SharePrefUtils.getBoolean(this, "NOT_SHOW_PERMISSION", false)) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, NoInternetActivity::class.java))
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (SharePrefUtils.getBoolean(this, "NOT_SHOW_PERMISSION", false)) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, NoInternetActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this, PermissionActivity::class.java))
            }
        } else {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
        finish()
    }

    /**
     * finishAffinity closes every activity in the task, so going back from onboarding leaves the
     * app rather than returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }
    /**
     * Holds the page index most recently reported by onPageScrolled.
     */
    var positionPage = 0
    override fun viewListener() {
        binding.viewPager2.addOnPageChangeListener(
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                positionPage = position

            }

            override fun onPageSelected(position: Int) {
                // Reapplies the stored language on each page selection, before the texts are
                // swapped in.
                LanguagePrefs.applyLanguage(this@IntroActivity)

                changeContentInit(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.btnNext.setOnClickListener {
            // The pager's current item decides the action: pages 0 and 1 log their event and move
            // forward one page, and page 2 leaves onboarding.
            when (binding.viewPager2.currentItem) {
                0 -> {
                    EventTrackingHelper.logEvent(this, "onboarding1_next")
                    binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
                }

                1 -> {
                    EventTrackingHelper.logEvent(this, "onboarding2_next")

                    binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
                }

                2 -> {

                    EventTrackingHelper.logEvent(this, "onboarding3_next")

                    // The interstitial is shown only when the device is online, INTER_INTRO is on,
                    // the CommonAds interval gate passes and an ad has loaded. If any check fails,
                    // it goes straight to startNextAct.
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        if (SharePrefUtils.getBoolean(this, AdsKey.INTER_INTRO)) {
                            if (CommonAds.isIntervalStartEnable()) {
                                if (interIntro != null) {
                                    Admob.getInstance().showInterAds(
                                        this,
                                        interIntro,
                                        object : InterCallback() {
                                            // Navigation waits for the ad library's next-action
                                            // callback, so the next screen opens after the
                                            // interstitial flow ends.
                                            override fun onNextAction() {
                                                super.onNextAction()
                                                startNextAct()
                                            }
                                        },
                                    )
                                } else {
                                    startNextAct()
                                }
                            } else {
                                startNextAct()
                            }
                        } else {
                            startNextAct()
                        }
                    } else {
                        startNextAct()
                    }


                }
            }
        }
    }

    /**
     * Builds the native ad with a shimmer layout and an ad layout in frContainer. When offline or
     * when NATIVE_INTRO is off, the container is hidden and nativeManager stays null.
     */
    private fun loadNative() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (SharePrefUtils.getBoolean(this, AdsKey.NATIVE_INTRO)) {
                nativeManager = NativeManager(
                    this,
                    this,
                    NativeBuilder(
                        this,
                        binding.frContainer,
                        R.layout.shimmer_native_small_with_button_bellow,
                        R.layout.layout_native_small_ads_with_button_bellow
                    ).apply { setListIdAd(AdmobApi.getInstance().getListIDByName(AdsKey.NATIVE_INTRO)) }
                )
            } else {
                binding.frContainer.visibility = View.GONE
            }
        } else {
            binding.frContainer.visibility = View.GONE
        }
    }


}
