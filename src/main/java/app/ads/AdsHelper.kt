/*
 * Builds and configures the ad managers for banners, collapsible banners, native slots,
 * interstitials and rewarded ads. Ad ids come from lists that AdmobApi looks up by name, and
 * reload intervals come from remote config. Interstitial and rewarded display pass the caller's
 * continuation to InterAdCallback or RewardAdCallback, which run it when the ad flow ends. A
 * shared mutable map of reward flags, all false at start, records unlocked features, and
 * allRewardsPassed checks several of them at once.
 */
package app.ads

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.banner_ads.BannerBuilder
import com.welvora.library.ads.banner_ads.BannerManager
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerBuilder
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerManager
import com.welvora.library.ads.inter_ads.InterManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.ads.reward_ads.RewardManager
import com.welvora.library.organic.TechManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import kotlin.jvm.internal.Ref

object AdsHelper {
    @JvmStatic
    fun allRewardsPassed(list: List<String>): Boolean {
        return list.all { AdsHelper.passRewardFlags.getOrDefault(it, false) == true }
    }

    /**
     * Fills a BannerBuilder for frameLayout with the ids listed under banner_all and passes that
     * same name to BannerManager as its key, with always-reload-on-resume switched on.
     */
    @JvmStatic
    fun createBannerManager(activity: BaseActivity<*>, lifecycleOwner: BaseActivity<*>, frameLayout: android.widget.FrameLayout) : BannerManager {
        val bannerBuilder = BannerBuilder(frameLayout)
        bannerBuilder.setListIdAdMain(AdmobApi.getInstance().getListIDByName("banner_all"))
        val bannerManager = BannerManager(activity, lifecycleOwner, bannerBuilder, "banner_all")
        bannerManager.setAlwaysReloadOnResume(true)
        return bannerManager
    }

    /**
     * Returns null when the remote config flag named by adsKey is off, and in that case the
     * container is emptied, so callers must handle a null manager and a blank slot. adsKey serves
     * both as that flag and as the key given to the manager.
     */
    @JvmStatic
    fun createCollapseBannerManager(activity: BaseActivity<*>, lifecycleOwner: BaseActivity<*>, collapseBanner: android.widget.FrameLayout, adsKey: String): CollapseBannerManager? {
        var collapseBannerManager: CollapseBannerManager? = null
        if (RemoteConfigHelper.getInstance().get_config(activity, adsKey)) {
            val collapseConfig  = CollapseBannerBuilder()
            collapseConfig.setListId(AdmobApi.getInstance().getListIDByName("collapse_home"))
            collapseConfig.setBannerGravity(true)
            // The remote value is multiplied by 1000 before use, so a config of 30 gives 30000.
            // The log on the next line prints the unscaled value.
            val intervalReload = RemoteConfigHelper.getInstance().get_config_long(activity, "collap_reload_interval") * 1000
            Log.d("loadCollapsibleBannerFloor", "loadCollapsibleBannerFloor: " + RemoteConfigHelper.getInstance().get_config_long(activity, "collap_reload_interval"))

            collapseBannerManager = CollapseBannerManager(activity, collapseBanner, lifecycleOwner, collapseConfig, adsKey)
            collapseBannerManager.setAlwaysReloadOnResume(true)
            collapseBannerManager.setIntervalReloadBanner(intervalReload)
        } else {
            if (TechManager.getInstance().isTech(activity)) {
                collapseBanner.removeAllViews()
            } else {
                collapseBanner.removeAllViews()
            }
        }
        return collapseBannerManager
    }

    /**
     * The list named by key fills the main ids and the list named by fallbackKey fills the
     * secondary ones. The builder gets frAds with the container id and both layouts.
     */
    @JvmStatic
    fun createNativeManager(baseActivity: android.app.Activity, lifecycleOwner: LifecycleOwner, frAds: FrameLayout, key: String, adUnitId: String, fallbackKey: String, adType: String, layoutId: Int, adContainerId: Int, secondaryLayoutId: Int): NativeManager {
        val nativeBuilder = NativeBuilder(baseActivity, frAds, adContainerId, layoutId, secondaryLayoutId)
        nativeBuilder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(key))
        nativeBuilder.setListIdAdSecondary(AdmobApi.getInstance().getListIDByName(fallbackKey))

        val nativeManager = NativeManager(baseActivity, lifecycleOwner, nativeBuilder, adUnitId, adType)
        // Requests get a timeout of 12000, and the reload interval is interval_reload_native times
        // 1000, so 60 in config gives 60000.
        nativeManager.setTimeOutCallAds(12000)

        val intervalReload = RemoteConfigHelper.getInstance().get_config_long(baseActivity, "interval_reload_native") * 1000
        nativeManager.setIntervalReloadNative(intervalReload)
        nativeManager.setAlwaysReloadOnResume(true)
        return nativeManager
    }

    @JvmStatic
    fun loadRewardAds(activity: BaseActivity<*>) {

        // Passes rewarded_all in both key positions, the same positions that showRewardAds fills
        // with adsKey and fallbackKey.
        RewardManager.loadRewardAds(
            activity,
            "rewarded_all",
            "rewarded_all"
        )
    }

    /**
     * Both intervals are config values times 1000. Every placement except inter_create sets the
     * Admob interval before loading, while InterAdCallback sets it again for all placements once
     * the ad shows or fails to show. onNext runs from the callback's onNextAction, not here.
     */
    @JvmStatic
    fun showInterAds(activity: android.app.Activity, adsKey: String, fallbackKey: String, onNext: () -> Any?) {
        val createInterval = RemoteConfigHelper.getInstance().get_config_long(activity, "interval_inter_create") * 1000
        val interInterval = RemoteConfigHelper.getInstance().get_config_long(activity, "interval_between_interstitial") * 1000

        if (adsKey != "inter_create") {
            Admob.getInstance().setTimeInterval(interInterval, false)
        }

        Log.d("kasjfksda", "showInter: " + adsKey)

        InterManager.loadAndShowInterAds(
            activity,
            adsKey,
            fallbackKey,
            InterAdCallback(
                onNext,
                adsKey,
                createInterval,
                interInterval
            )
        )
    }

    /**
     * The fresh BooleanRef starts false and only onUserEarnedReward sets it, so onNext runs only
     * when a reward was earned before the flow finished. Otherwise the continuation is dropped.
     */
    @JvmStatic
    fun showRewardAds(activity: android.app.Activity, adsKey: String, fallbackKey: String, onNext: () -> Any?) {
        RewardManager.showRewardAds(
            activity,
            adsKey,
            fallbackKey,
            RewardAdCallback({ earned -> if (earned) onNext.invoke() }, Ref.BooleanRef()),
            true
        )
    }

    /**
     * Layout of the native ad slot in the alert that premiumPass's onDone opens (0 until set).
     */
    @JvmField
    var alertNativeLayout: Int = 0

    /**
     * Sets layoutId as the native ad layout of the alert onDone opens, then runs onDone. No
     * purchase exists in this build, so no user skips the ad slot.
     */
    @JvmStatic
    fun premiumPass(layoutId: Int, onDone: () -> Any?) {
        // The value stays set after onDone returns, so a later alert sees the last layoutId passed
        // in.
        alertNativeLayout = layoutId
        onDone.invoke()
    }

    /**
     * This is a mutable map exposed as a plain field, so any caller can set a flag, and nothing
     * here resets one. Fourteen keys start false.
     */
    @JvmField
    val passRewardFlags = hashMapOf(
        Pair("isPassRewardEraser", false),
        Pair("isPassRewardPaintFill", false),
        Pair("isPassRewardShape", false),
        Pair("isPassRewardSticker", false),
        Pair("isPassRewardAddFrame", false),
        Pair("isPassAllRewardEditActivity", false),
        Pair("isPassAllRewardSearchActivity", false),
        Pair("isPassAllRewardCongratulationActivity", false),
        Pair("isPassRewardShare", false),
        Pair("isPassRewardDownload", false),
        Pair("isPassAllRewardMyPjFragment", false),
        Pair("isPassRewardShareMyPj", false),
        Pair("isPassRewardDownloadMyPj", false),
        Pair("isPassAllRewardAllCategory", false)
    )

    init {
        // Built but never stored
        hashMapOf(
            Pair("countAllRewardEditActivity", 0),
            Pair("countAllRewardSearchActivity", 0),
            Pair("countAllRewardCongratulationActivity", 0)
        )
    }
}
