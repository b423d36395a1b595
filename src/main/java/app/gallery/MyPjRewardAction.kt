/*
 * Runs one step of the saved-project download or delete flows, chosen by mode, and is passed as a
 * plain function to dialogs and to AdsHelper.showRewardAds. Download ad steps chain by creating a
 * new instance with the next mode as onNext: 0 shows a template ad and leads to 3, 1 shows a
 * rewarded_all ad and leads to 4, and 4 shows another that leads to the else branch. Mode 3 and
 * the else branch set reward flags and then save the selected cache file with
 * RewardHelper.saveFileToGallery. Mode 2 deletes the file at fragment.selectedIndex in a fresh
 * listing of fragment.cacheDir.
 */
package app.gallery

import android.util.Log
import android.view.View
import app.ads.AdsHelper
import app.ads.RewardHelper
import java.io.File

class MyPjRewardAction(
    private val fragment: MyProjectFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> { // Download: template reward ad, then save
                AdsHelper.showRewardAds(
                    activity = fragment.requireActivity(),
                    adsKey = "reward_template",
                    fallbackKey = "rewarded_share",
                    onNext = MyPjRewardAction(fragment, mode = 3)
                )
            }

            1 -> { // Download: rewarded_all ad
                AdsHelper.showRewardAds(
                    activity = fragment.requireActivity(),
                    adsKey = "rewarded_all",
                    fallbackKey = "rewarded_all",
                    onNext = MyPjRewardAction(fragment, mode = 4)
                )
            }

            2 -> { // Delete
                val name = fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)?.name
                val file = File(fragment.cacheDir, name)
                if (file.exists()) {
                    val deleted = file.delete()
                    if (deleted) {
                        Log.d("DeleteFile", "File deleted successfully: $name")
                        // The same index is removed from filePaths in place instead of calling
                        // loadCachedFiles, and then the adapter is told that its data changed.
                        fragment.filePaths.removeAt(fragment.selectedIndex)
                        // After a delete that empties the list, the no-data layout is shown and
                        // the list is hidden, the same rule initView applies.
                        if (fragment.filePaths.isEmpty()) {
                            fragment.binding.llNoData.visibility = View.VISIBLE
                            fragment.binding.rcvMyProject.visibility = View.GONE
                        } else {
                            fragment.binding.llNoData.visibility = View.GONE
                            fragment.binding.rcvMyProject.visibility = View.VISIBLE
                        }
                        fragment.adapterMyPj.notifyDataSetChanged()
                    } else {
                        Log.e("DeleteFile", "Failed to delete file: $name")
                    }
                } else {
                    Log.d("DeleteFile", "File does not exist: $name")
                }
            }

            3 -> { // Download reward earned: mark and save
                // Only the download flag is set here. The all flag is set too only when
                // allRewardsPassed reports both share and download, for example when a share
                // reward was earned earlier.
                AdsHelper.passRewardFlags["isPassRewardDownloadMyPj"] = true
                if (AdsHelper.allRewardsPassed(
                        list = listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")
                    )
                ) {
                    AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                }
                RewardHelper.saveFileToGallery(
                    fragment.requireActivity(),
                    fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)!!.name,
                    File(fragment.cacheDir, fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)?.name)
                )
            }

            4 -> { // Download: second rewarded_all ad
                AdsHelper.showRewardAds(
                    activity = fragment.requireActivity(),
                    adsKey = "rewarded_all",
                    fallbackKey = "rewarded_all",
                    onNext = MyPjRewardAction(fragment, mode = 5)
                )
            }

            else -> { // All rewards earned: mark all and save
                // Two rewarded_all ads set every flag at once. While these flags stay true, later
                // download and share clicks in MyPjOptionsClickListener skip the reward dialog.
                AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
                for (ad in listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj")) {
                    AdsHelper.passRewardFlags[ad] = true
                }
                RewardHelper.saveFileToGallery(
                    fragment.requireActivity(),
                    fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)!!.name,
                    File(fragment.cacheDir, fragment.cacheDir?.listFiles()?.get(index = fragment.selectedIndex)?.name)
                )
            }
        }
    }
}
