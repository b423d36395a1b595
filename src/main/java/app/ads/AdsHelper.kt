package app.ads

import core.ClassConverterEntry
import collections.ColorMaps
import functions.ActionSupplier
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

object AdsHelper {
    fun allRewardsPassed(list: List<String>): Boolean {
        // A key missing from the map counts as not passed; an empty list returns true.
        return list.all { AdsHelper.passRewardFlags.getOrDefault(it, false) == true }
    }

    fun createBannerManager(activity: BaseActivity, bannerLayout: BaseActivity, frameLayout: android.widget.FrameLayout) : BannerManager {
        val bannerBuilder = BannerBuilder(frameLayout)
        bannerBuilder.setListIdAdMain(AdmobApi.getInstance().getListIDByName("banner_all"))
        val bannerManager = BannerManager(activity, bannerLayout, bannerBuilder, "banner_all")
        bannerManager.setAlwaysReloadOnResume(true)
        return bannerManager
    }

    fun createCollapseBannerManager(activity: BaseActivity, baseActivity: BaseActivity, collapseBanner: android.widget.FrameLayout, string: String): CollapseBannerManager? {
        var collapseBannerManager: CollapseBannerManager? = null
        // When the remote flag for this key is off, no manager is built, the container is emptied
        // and null is returned.
        if (RemoteConfigHelper.getInstance().get_config(activity, string)) {
            val collapseConfig  = CollapseBannerBuilder()
            collapseConfig.setListId(AdmobApi.getInstance().getListIDByName("collapse_home"))
            collapseConfig.setBannerGravity(true)
            // The remote value is multiplied by 1000, so 30 becomes 30000.
            val intervalReload = RemoteConfigHelper.getInstance().get_config_long(activity, "collap_reload_interval") * 1000
            Log.d("loadCollapsibleBannerFloor", "loadCollapsibleBannerFloor: " + RemoteConfigHelper.getInstance().get_config_long(activity, "collap_reload_interval"))

            collapseBannerManager = CollapseBannerManager(activity, collapseBanner, baseActivity, collapseConfig, string)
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

    fun createNativeManager(baseActivity: android.app.Activity, lifecycleOwner: LifecycleOwner, frAds: FrameLayout, key: String, adUnitId: String, fallbackKey: String, adType: String, layoutId: Int, adContainerId: Int, secondaryLayoutId: Int): NativeManager {
        val nativeBuilder = NativeBuilder(baseActivity, frAds, adContainerId, layoutId, secondaryLayoutId)
        nativeBuilder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(key))
        nativeBuilder.setListIdAdSecondary(AdmobApi.getInstance().getListIDByName(fallbackKey))

        val nativeManager = NativeManager(baseActivity, lifecycleOwner, nativeBuilder, adUnitId, adType)
        nativeManager.setTimeOutCallAds(12000)

        // Scaled by 1000 in the same way as the other remote intervals.
        val intervalReload = RemoteConfigHelper.getInstance().get_config_long(baseActivity, "interval_reload_native") * 1000
        nativeManager.setIntervalReloadNative(intervalReload)
        // Setting reload on resume means the native ad is refreshed each time the screen comes
        // back.
        nativeManager.setAlwaysReloadOnResume(true)
        return nativeManager
    }

    fun loadRewardAds(activity: BaseActivity) {

        // The same key is used for both the main and the fallback ad.
        RewardManager.loadRewardAds(
            activity,
            "rewarded_all",
            "rewarded_all"
        )
    }

    fun showInterAds(activity: android.app.Activity, adsKey: String, fallbackKey: String, onNext: ActionSupplier) {
        // Both remote values are multiplied by 1000; for example, 15 becomes 15000.
        val interBackgroundUserInter = RemoteConfigHelper.getInstance().get_config_long(activity, "interval_inter_create") * 1000
        val interInterval = RemoteConfigHelper.getInstance().get_config_long(activity, "interval_between_interstitial") * 1000

        // For inter_create no interval is set before the show. The callback sets it afterwards and
        // uses the create interval when it is positive.
        if (adsKey != "inter_create") {
            Admob.getInstance().setTimeInterval(interInterval, false)
        }

        Log.d("kasjfksda", "showInter: " + adsKey)

        // The callback runs onNext through onNextAction and resets the interval after the show
        // attempt, whether it fails or succeeds.
        InterManager.loadAndShowInterAds(
            activity,
            adsKey,
            fallbackKey,
            InterAdCallback(
                onNext,
                adsKey,
                interBackgroundUserInter,
                interInterval
            )
        )
    }

    fun showRewardAds(activity: android.app.Activity, adsKey: String, fallbackKey: String, onNext: ActionSupplier) {
        RewardManager.showRewardAds(
            activity,
            adsKey,
            fallbackKey,
            RewardActionCallback(onNext),
            true
        )
    }

    /**
     * Every reward flag starts false. allRewardsPassed reads this map, and any key that is not
     * listed here counts as not passed.
     */
    val passRewardFlags = ColorMaps.hashMapOf(arrayOf(
        ClassConverterEntry("isPassRewardEraser", false),
        ClassConverterEntry("isPassRewardPaintFill", false),
        ClassConverterEntry("isPassRewardShape", false),
        ClassConverterEntry("isPassRewardSticker", false),
        ClassConverterEntry("isPassRewardAddFrame", false),
        ClassConverterEntry("isPassAllRewardEditActivity", false),
        ClassConverterEntry("isPassAllRewardSearchActivity", false),
        ClassConverterEntry("isPassAllRewardCongratulationActivity", false),
        ClassConverterEntry("isPassRewardShare", false),
        ClassConverterEntry("isPassRewardDownload", false),
        ClassConverterEntry("isPassAllRewardMyPjFragment", false),
        ClassConverterEntry("isPassRewardShareMyPj", false),
        ClassConverterEntry("isPassRewardDownloadMyPj", false),
        ClassConverterEntry("isPassAllRewardAllCategory", false)
    ))

    init {
        // Built but never stored
        ColorMaps.hashMapOf(arrayOf(
            ClassConverterEntry("countAllRewardEditActivity", 0),
            ClassConverterEntry("countAllRewardSearchActivity", 0),
            ClassConverterEntry("countAllRewardCongratulationActivity", 0)
        ))
    }
}
