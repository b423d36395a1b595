/*
 * Runs one step of the saved-project share flow, chosen by mode, as a plain function given to
 * RewardDialog and to AdsHelper.showRewardAds. Mode 0 shows a template reward ad whose onNext is
 * mode 2. Mode 1 shows a rewarded_all ad that leads to mode 3, which shows another that leads to
 * the else branch. Mode 2 marks the share reward and the else branch marks all three flags; both
 * then build an ACTION_SEND intent for the selected cache file, start the chooser, dismiss popup
 * and switch app-open resume handling. It follows the same pattern as MyPjRewardAction, but shares
 * instead of saving to the gallery.
 */
package app.gallery

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import app.ads.AdsHelper
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity

/**
 * popup is passed to every chained instance so that the final share step can dismiss it.
 */
class MyPjShareAction(
    private val fragment: MyProjectFragment,
    private val popup: PopupWindow,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> { // Template reward ad, then share
                AdsHelper.showRewardAds(
                    activity = fragment.requireActivity(),
                    adsKey = "reward_template",
                    fallbackKey = "rewarded_share",
                    onNext = MyPjShareAction(fragment, popup, mode = 2)
                )
            }

            1 -> { // rewarded_all ad
                AdsHelper.showRewardAds(
                    activity = fragment.requireActivity(),
                    adsKey = "rewarded_all",
                    fallbackKey = "rewarded_all",
                    onNext = MyPjShareAction(fragment, popup, mode = 3)
                )
            }

            2 -> { // Share reward earned: mark and share
                // Once set, this flag makes later share clicks in MyPjOptionsClickListener skip
                // the reward dialog. The all flag is added only if allRewardsPassed confirms both
                // share and download.
                AdsHelper.passRewardFlags["isPassRewardShareMyPj"] = true
                if (AdsHelper.allRewardsPassed(
                        list = listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")
                    )
                ) {
                    AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Above API 29 the type is always video/mp4. Otherwise a path ending in "gif"
                // chooses image/gif.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    shareIntent.type = "video/mp4"
                } else {
                    // Example on API 29 or lower: ".../walk.gif" gives image/gif, but
                    // ".../walk.GIF" gives video/mp4, because the second argument, ignoreCase, is
                    // false.
                    if (fragment.cacheDir!!.listFiles()[fragment.selectedIndex]!!.absolutePath.endsWith(
                            "gif",
                            false
                        )
                    ) {
                        shareIntent.type = "image/gif"
                    } else {
                        shareIntent.type = "video/mp4"
                    }
                }
                // getUriForFile returns a content URI through the provider whose authority is the
                // package name plus ".provider". The file must lie under a path that provider is
                // configured to serve.
                val uri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    "${fragment.requireActivity().packageName}.provider",
                    fragment.cacheDir!!.listFiles()[fragment.selectedIndex]
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                fragment.startActivity(Intent.createChooser(shareIntent, "Share"))
                // App-open ads and isPopupVisible come back one second after the chooser starts.
                Handler().postDelayed({
                    AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
                    fragment.isPopupVisible = false
                }, 1000)
                popup.dismiss()
                // This disable runs before the posted block. That block re-enables resume for
                // MainActivity after 1000 ms and clears isPopupVisible.
                AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().javaClass)
            }

            3 -> { // Second rewarded_all ad
                AdsHelper.showRewardAds(
                    activity = fragment.requireActivity(),
                    adsKey = "rewarded_all",
                    fallbackKey = "rewarded_all",
                    onNext = MyPjShareAction(fragment, popup, mode = 4)
                )
            }

            else -> { // All rewards earned: mark all and share
                // After two rewarded_all ads, share, download and the all flag are marked
                // together, so both gates in MyPjOptionsClickListener pass from then on.
                AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                for (ad in listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")) {
                    AdsHelper.passRewardFlags[ad] = true
                }
                // The intent is built the same way as in mode 2: the type is chosen by API level
                // and path ending, the URI comes from FileProvider, and then come the chooser, the
                // delayed re-enable and the popup dismissal.
                val shareIntent = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    shareIntent.type = "video/mp4"
                } else {
                    if (fragment.cacheDir!!.listFiles()[fragment.selectedIndex]!!.absolutePath.endsWith(
                            "gif",
                            false
                        )
                    ) {
                        shareIntent.type = "image/gif"
                    } else {
                        shareIntent.type = "video/mp4"
                    }
                }
                val uri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    "${fragment.requireActivity().packageName}.provider",
                    fragment.cacheDir!!.listFiles()[fragment.selectedIndex]
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                fragment.startActivity(Intent.createChooser(shareIntent, "Share"))
                Handler().postDelayed({
                    AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
                    fragment.isPopupVisible = false
                }, 1000)
                popup.dismiss()
                AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().javaClass)
            }
        }
    }
}
