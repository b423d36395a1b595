/*
 * Runs one step of the share and save-to-gallery flows for a project file, chosen by an integer
 * action code. Codes 0 (share) and 3 (save) are the entry points: when the reward condition holds
 * and the matching flag is false they open a RewardDialog, and otherwise they act at once. Codes
 * 1, 2, 4, 6, 10 and 11 each show a rewarded ad and pass the next runnable on. Codes 5, 7, 8 and 9
 * set entries of AdsHelper.passRewardFlags before sharing or saving. For example, share through
 * the dialog's first option goes 0, 10, 7.
 */
package app.gallery

import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.dialog.RewardDialog
import java.io.File

/**
 * Carries the fragment, the project path and the code, and is invoked as a function. This lets it
 * be handed to RewardDialog and AdsHelper.showRewardAds as the step to run next.
 */
class MediaActionRunnable(val fragment: MyProjectFragment, val path: String, val actionType: Int) : () -> Unit {
    /**
     * Same as the primary constructor with the first two arguments swapped; codes 6 and 10 build
     * their successors through it.
     */
    constructor(path: String, fragment: MyProjectFragment, actionType: Int) : this(fragment, path, actionType)

    override fun invoke() {
        when (actionType) {
            0 -> {
                // The dialog opens only when the rewarded_share condition holds and the share flag
                // reads exactly false. Once code 7 or 8 has set that flag true, sharing goes
                // straight to the chooser.
                if (Admob.getInstance().checkCondition(fragment.requireActivity(), "rewarded_share")
                    && AdsHelper.passRewardFlags["isPassRewardShareMyPj"] == false
                ) {
                    // The second argument is the rewarded_all condition; the two choices lead to
                    // the single-share path (10) and the full-reward path (11).
                    RewardDialog(
                        fragment.requireActivity(),
                        Admob.getInstance().checkCondition(fragment.requireActivity(), "rewarded_all"),
                        MediaActionRunnable(fragment,
                            path, 10),
                        MediaActionRunnable(fragment,
                            path, 11)
                    ).show()
                } else {
                    val shareAnimation = Intent(Intent.ACTION_SEND)
                    // Above API level Q the type is always video/mp4; on Q and below a path ending
                    // in gif is sent as image/gif. Codes 7 and 8 repeat this block.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        shareAnimation.type = "video/mp4"
                    } else {
                        val filePath = File(path).absolutePath
                        if (filePath.endsWith("gif")){
                            shareAnimation.type = "image/gif"
                        }else shareAnimation.type = "video/mp4"

                    }
                    // The URI points at the file of the same name under the cache directory's
                    // ANIMTAION_CREATOR folder, not at path itself. FileProvider throws
                    // IllegalArgumentException if that location is not covered by the provider
                    // with authority packageName plus .provider.
                    shareAnimation.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            fragment.requireActivity(),
                            fragment.requireActivity().packageName + ".provider",
                            File(
                                File(fragment.requireActivity().cacheDir, "ANIMTAION_CREATOR"), File(
                                    path
                                ).name
                            )
                        )
                    )
                    fragment.startActivity(Intent.createChooser(shareAnimation, "Share"))
                    AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity()::class.java)
                }
            }
            // Shows the rewarded_share ad under the reward_template key and hands it code 5, which
            // saves.
            1 -> {
                AdsHelper.showRewardAds(
                    fragment.requireActivity(),
                    "reward_template",
                    "rewarded_share",
                    MediaActionRunnable(fragment,
                        path,5)
                )
            }
            // Full-reward save path: this ad hands on code 4, which shows a second rewarded_all ad
            // before code 9 saves.
            2 -> {
                AdsHelper.showRewardAds(
                    fragment.requireActivity(),
                    "rewarded_all",
                    "rewarded_all",
                    MediaActionRunnable(fragment,
                        path,4)
                )
            }

            // MainActivity's app-resume handling is disabled at the start of this step and
            // re-enabled at its end, on both branches.
            3 ->{
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                // Same gate as code 0 but with the download flag; the dialog's choices lead to 1
                // and 2.
                if (Admob.getInstance().checkCondition(fragment.requireActivity(), "rewarded_share")
                    && AdsHelper.passRewardFlags["isPassRewardDownloadMyPj"] == false
                ) {
                    RewardDialog(
                        fragment.requireActivity(),
                        Admob.getInstance().checkCondition(fragment.requireActivity(), "rewarded_all"),
                        MediaActionRunnable(fragment,
                            path, 1),
                        MediaActionRunnable(fragment,
                            path, 2)
                    ).show()
                } else {
                    // Passes the bare file name and the cached copy of the same name to
                    // saveFileToGallery.
                    RewardHelper.saveFileToGallery(
                        fragment.requireActivity(),
                        File(path).name,
                        File(File(fragment.requireActivity().cacheDir, "ANIMTAION_CREATOR"), File(path).name)
                    )
                }

                AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
            }
            4 -> {
                AdsHelper.showRewardAds(
                    fragment.requireActivity(),
                    "rewarded_all",
                    "rewarded_all",
                    MediaActionRunnable(fragment,
                        path,9)
                )
            }
            // Marks the download reward passed. The all-rewards flag is set only when
            // allRewardsPassed accepts both the share and download keys.
            5 -> {
                AdsHelper.passRewardFlags["isPassRewardDownloadMyPj"] = true
                if (AdsHelper.allRewardsPassed(
                        listOf(
                            "isPassRewardShareMyPj",
                            "isPassRewardDownloadMyPj"
                        )
                    )
                )
                    AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true

                RewardHelper.saveFileToGallery(
                    fragment.requireActivity(),
                    File(path).name,
                    File(
                        fragment.requireActivity().cacheDir, "ANIMTAION_CREATOR"
                    ).let { it ->
                        File(it, File(path).name)
                    }
                )
            }
            // Reached from code 11; shows another rewarded_all ad and hands on code 8.
            6 -> {
                AdsHelper.showRewardAds(
                    fragment.requireActivity(),
                    "rewarded_all",
                    "rewarded_all",
                    MediaActionRunnable(path,
                        fragment,8)
                )
            }
            // Share counterpart of code 5: sets the share flag, sets the all flag when both have
            // passed, then shares as code 0 does.
            7 -> {
                AdsHelper.passRewardFlags["isPassRewardShareMyPj"] = true
                if(AdsHelper.allRewardsPassed(listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")))
                    AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                val shareAnimation = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    shareAnimation.type = "video/mp4"
                } else {
                    val filePath = File(path).absolutePath
                    if (filePath.endsWith("gif")){
                        shareAnimation.type = "image/gif"
                    }else shareAnimation.type = "video/mp4"

                }
                shareAnimation.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        fragment.requireActivity().packageName + ".provider",
                        File(
                            File(fragment.requireActivity().cacheDir, "ANIMTAION_CREATOR"), File(
                                path
                            ).name
                        )
                    )
                )
                fragment.startActivity(Intent.createChooser(shareAnimation, "Share"))
                AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity()::class.java)
            }
            // Sets the all flag and both single flags, so later share and save requests skip their
            // dialogs while the flags stay true.
            8 -> {
                AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                for (key in listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")) {
                    AdsHelper.passRewardFlags[key] = true
                }
                val shareAnimation = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    shareAnimation.type = "video/mp4"
                } else {
                    val filePath = File(path).absolutePath
                    if (filePath.endsWith("gif")){
                        shareAnimation.type = "image/gif"
                    }else shareAnimation.type = "video/mp4"

                }
                shareAnimation.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        fragment.requireActivity().packageName + ".provider",
                        File(
                            File(fragment.requireActivity().cacheDir, "ANIMTAION_CREATOR"), File(
                                path
                            ).name
                        )
                    )
                )

                fragment.startActivity(Intent.createChooser(shareAnimation, "Share"))
                AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity()::class.java)
            }
            // Save counterpart of code 8, setting the same three flags before saving.
            9 -> {
                AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                for (key in listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")) {
                    AdsHelper.passRewardFlags[key] = true
                }
                RewardHelper.saveFileToGallery(
                    fragment.requireActivity(),
                    File(path).name,
                    File(fragment.requireActivity().cacheDir, "ANIMTAION_CREATOR").let{ it ->
                        File(it, File(path).name)
                    }
                )
            }
            // Shows the rewarded_share ad and hands on code 7.
            10 -> {
                AdsHelper.showRewardAds(
                    fragment.requireActivity(),
                    "reward_template",
                    "rewarded_share",
                    MediaActionRunnable(path,
                        fragment,7)
                )
            }
            else -> {
                // Any code not listed above, including 11 (the only such code built here), shows a
                // rewarded_all ad leading to code 6.
                AdsHelper.showRewardAds(
                    fragment.requireActivity(),
                    "rewarded_all",
                    "rewarded_all",
                    MediaActionRunnable(fragment,
                        path,6)
                )
            }
        }
    }
}
