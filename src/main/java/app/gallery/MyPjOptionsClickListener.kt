/*
 * Handles a click on one entry of a saved project's options popup, choosing the work by the
 * constructor's mode: 0 opens a delete confirmation, 1 opens a rename dialog, 2 downloads, and any
 * other value shares. The project is always found by listing fragment.cacheDir again and indexing
 * it with fragment.selectedIndex. Download and share first test an Admob condition and a flag in
 * AdsHelper.passRewardFlags. If the condition holds and the flag is false, a RewardDialog is shown
 * whose callbacks are MyPjRewardAction or MyPjShareAction, which finish the job after an ad.
 * Otherwise the work is done at once.
 */
package app.gallery

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.dialog.MediaDialog
import app.dialog.RewardDialog
import app.dialog.TwoButtonDialog
import android.widget.Toast
import com.midaren.drawanimation.animationcreator.R
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import java.io.File

/**
 * Mode is fixed at construction, so each instance serves one popup entry. Every branch that does
 * its work here dismisses popup itself; on the share reward path, popup is handed to
 * MyPjShareAction, which dismisses it after sharing.
 */
class MyPjOptionsClickListener(
    private val fragment: MyProjectFragment,
    private val popup: PopupWindow,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // Delete
                // The dialog is handed MyPjRewardAction with mode 2, the branch there that deletes
                // the selected file and updates filePaths and the list views. The popup closes
                // only after the dialog is shown and its dismiss listener is set.
                TwoButtonDialog(
                    fragment.requireActivity(),
                    MyPjRewardAction(fragment, mode = 2)
                ).apply {
                    show()
                    setOnDismissListener(
                        DialogDismissListener(fragment, 2)
                    )
                    popup.dismiss()
                }
            }

            1 -> {
                // The dialog's starting text is the selected file's name without extension; if
                // cacheDir or its listing is null, the safe-call chain gives null and toString()
                // makes that the text "null".
                MediaDialog(
                    fragment.requireActivity(),
                    fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)?.let { it.nameWithoutExtension }.toString(),
                    { newName ->
                        // The new name keeps the file's extension (.mp4 or .gif); a name another
                        // file already has is refused, otherwise the file is renamed on disk.
                        val file = fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)!!
                        val newFileName: String
                        // endsWith tests the whole path, so any other ending, even no extension,
                        // gets .gif. Example: renaming "clip.mp4" with " walk " trims to "walk"
                        // and gives "walk.mp4".
                        if (file.absolutePath.endsWith("mp4")) {
                            newFileName = newName.trim() + ".mp4"
                        } else {
                            newFileName = newName.trim() + ".gif"
                        }
                        val newFile = File(fragment.cacheDir, newFileName)
                        // Names are compared exactly and case-sensitively. Entering the current
                        // name counts as taken: for "clip.mp4", the input "clip" gives "clip.mp4",
                        // which matches the file itself, so the toast is shown and nothing is
                        // renamed.
                        val isNewFileExist = fragment.cacheDir!!.listFiles()?.any { it.name == newFileName } ?: false
                        if (isNewFileExist) {
                            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.the_new_file_name_already_exists), Toast.LENGTH_SHORT).show()
                        } else if (file.exists()) {
                            if (!file.renameTo(newFile)) {
                                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.failed_to_rename_file), Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The list is reloaded and the adapter refreshed on every outcome,
                        // including a refused or failed rename, so the view follows what is on
                        // disk.
                        fragment.loadCachedFiles()
                        fragment.adapterMyPj.notifyDataSetChanged()
                    }
                ).apply {
                    show()
                    popup.dismiss()
                    setOnDismissListener(
                        DialogDismissListener(fragment, 1)
                    )
                }
            }

            2 -> { // Download
                // App-open resume handling for MainActivity is off while this branch runs. It is
                // turned back on at the end of the branch, after the reward dialog has been shown
                // or the save call has returned.
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                // A missing key gives null, and null == false is false, so an absent flag counts
                // as passed and the file is saved directly.
                if (Admob.getInstance()
                        .checkCondition(fragment.requireActivity(), "rewarded_share") && AdsHelper.passRewardFlags["isPassRewardDownloadMyPj"] == false
                ) {
                    // Watch-video runs MyPjRewardAction mode 0 and watch-all runs mode 1. The
                    // watch-all choice is offered only when the "rewarded_all" condition holds.
                    RewardDialog(
                        fragment.requireActivity(),
                        showWatchAll = Admob.getInstance()
                            .checkCondition(fragment.requireActivity(), "rewarded_all"),
                        onWatchVideo = MyPjRewardAction(fragment, mode = 0),
                        onWatchAll = MyPjRewardAction(fragment, mode = 1)
                    ).show()
                } else {
                    // The display name and the File both come from the same index in the listing,
                    // which is read from disk again at each access.
                    RewardHelper.saveFileToGallery(
                        fragment.requireActivity(),
                        fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)!!.name,
                        File(fragment.cacheDir, fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)?.name)
                    )
                }
                AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
                popup.dismiss()
                // isPopupVisible is cleared as soon as the popup closes here, while the share path
                // clears it one second later.
                fragment.isPopupVisible = false
            }

            else -> { // Share
                // This is the same gate as download, but it reads the share flag. An absent key
                // likewise counts as passed.
                if (Admob.getInstance()
                        .checkCondition(
                            fragment.requireActivity(),
                            "rewarded_share"
                        ) && AdsHelper.passRewardFlags["isPassRewardShareMyPj"] == false
                ) {
                    // Both callbacks receive popup because this branch leaves it open; the share
                    // step in MyPjShareAction dismisses it.
                    RewardDialog(
                        fragment.requireActivity(),
                        showWatchAll = Admob.getInstance()
                            .checkCondition(
                                fragment.requireActivity(),
                                "rewarded_all"
                            ),
                        onWatchVideo = MyPjShareAction(
                            fragment,
                            popup,
                            mode = 0
                        ),
                        onWatchAll = MyPjShareAction(
                            fragment,
                            popup,
                            mode = 1
                        )
                    ).show()
                } else {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    // Above API 29 the type is always video/mp4. On 29 and lower, a path ending in
                    // "gif" picks image/gif.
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
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider whose configured paths cover this cache subfolder, or
                    // getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        "${fragment.requireActivity().packageName}.provider",
                        fragment.cacheDir!!.listFiles()[fragment.selectedIndex]
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    // createChooser wraps the send intent so the system shows an app picker titled
                    // "Share".
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share"))
                    // Resume ads and isPopupVisible are restored one second later, after the chooser
                    // has opened.
                    Handler().postDelayed({
                        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
                        fragment.isPopupVisible = false
                    }, 1000)
                    popup.dismiss()
                    // This call comes after postDelayed in the code but runs first. It disables
                    // resume for the hosting activity's class, and the posted block re-enables it
                    // for MainActivity 1000 ms later.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().javaClass)
                }
            }
        }
    }
}
