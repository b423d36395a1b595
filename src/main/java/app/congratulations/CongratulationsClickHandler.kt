/*
 * Handles the congratulations screen's three buttons. Each one logs its event first. Back to Home
 * then restarts the main screen, while Share and Download go through one shared gate. The gate
 * reads and writes AdsHelper.passRewardFlags, so a reward earned here also hides the matching lock
 * icons and can set the screen's pass-all flag. A single reward unlocks one action, and watching
 * all unlocks both. The action runs only after the flags are updated, so the icons are hidden even
 * if the action then finds no file.
 */
package app.congratulations

import android.content.Intent
import androidx.core.content.FileProvider
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.dialog.RewardDialog
import com.midaren.drawanimation.animationcreator.feature.congratulations.CongratulationsActivity
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager
import java.io.File

/**
 * The congratulations screen's buttons. Share and Download are behind the "rewarded_share" gate
 * until isPassRewardShare / isPassRewardDownload pass (a reward ad, or "watch all" = two
 * "rewarded_all" ads), as in My Projects (app/gallery/MediaActionRunnable).
 */
object CongratulationsClickHandler {

    fun clickBackToHome(activity: CongratulationsActivity) {
        RewardHelper.logEvent(activity, "success_back_to_home_click")
        // Clears this task's activities before MainActivity starts.
        activity.finishAffinity()
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    fun clickShareNow(activity: CongratulationsActivity) {
        RewardHelper.logEvent(activity, "success_share_click")
        gate(activity, "isPassRewardShare") { share(activity) }
    }

    fun clickDownloadVideo(activity: CongratulationsActivity) {
        RewardHelper.logEvent(activity, "success_download_click")
        gate(activity, "isPassRewardDownload") {
            // With no animation file the action just returns, though after a reward the flags and
            // icons are already updated.
            val file = activity.animationFile ?: return@gate
            RewardHelper.saveFileToGallery(activity, file.name, file)
        }
    }

    /**
     * Runs action at once when the flag has passed or the gate is off; otherwise offers the
     * reward dialog, and runs action only after a reward is earned.
     */
    private fun gate(activity: CongratulationsActivity, flag: String, action: () -> Unit) {
        // Only an explicit false opens the dialog: a flag missing from the map counts as passed,
        // and the action runs at once.
        if (Admob.getInstance().checkCondition(activity, "rewarded_share")
            && AdsHelper.passRewardFlags[flag] == false
        ) {
            RewardDialog(
                activity,
                Admob.getInstance().checkCondition(activity, "rewarded_all"),
                {
                    RewardHelper.showRewardAds(activity, "reward_template", "rewarded_share") { earned ->
                        if (earned) {
                            pass(activity, listOf(flag))
                            action()
                        }
                    }
                },
                {
                    // Watch all needs two rewarded_all ads in a row: the second is shown only if
                    // the first was earned, and both flags pass only when the second is earned
                    // too.
                    RewardHelper.showRewardAds(activity, "rewarded_all", "rewarded_all") { first ->
                        if (first) {
                            RewardHelper.showRewardAds(activity, "rewarded_all", "rewarded_all") { second ->
                                if (second) {
                                    pass(activity, listOf("isPassRewardShare", "isPassRewardDownload"))
                                    action()
                                }
                            }
                        }
                    }
                }
            ).show()
        } else {
            action()
        }
    }

    /**
     * Marks each key passed, then hides the lock icon of every flag that is now true, not just the
     * new ones, so the icons match the shared state; when both flags hold, the screen's pass-all
     * flag is set as well.
     */
    private fun pass(activity: CongratulationsActivity, flags: List<String>) {
        for (key in flags) {
            AdsHelper.passRewardFlags[key] = true
        }
        if (AdsHelper.passRewardFlags["isPassRewardShare"] == true) RewardHelper.hideView(activity.binding.ivRewardShare)
        if (AdsHelper.passRewardFlags["isPassRewardDownload"] == true) RewardHelper.hideView(activity.binding.ivRewardDownload)
        if (AdsHelper.allRewardsPassed(listOf("isPassRewardShare", "isPassRewardDownload"))) {
            AdsHelper.passRewardFlags["isPassAllRewardCongratulationActivity"] = true
        }
    }

    private fun share(activity: CongratulationsActivity) {
        val path = activity.animationFilePath ?: return
        val shareAnimation = Intent(Intent.ACTION_SEND)
        // The MIME type comes from the path suffix: anything ending in gif is shared as image/gif,
        // and everything else as video/mp4.
        shareAnimation.type = if (path.endsWith("gif")) "image/gif" else "video/mp4"
        shareAnimation.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path))
        )
        // Lets the app picked in the chooser read the content URI.
        shareAnimation.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(shareAnimation, "Share"))
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity::class.java)
    }
}
