/*
 * Shows the saved projects kept in the ANIMTAION_CREATOR folder under the app cache directory.
 * initView loads their paths into filePaths, preloads two reward ads, and attaches a
 * MediaListAdapter over filePaths. The option and action classes read and write its public fields
 * directly: cacheDir and selectedIndex locate the chosen file, filePaths and adapterMyPj are
 * refreshed after a rename or delete, and isPopupVisible is cleared after a download or share.
 * onResume rebuilds an open preview dialog.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ads.RewardHelper
import app.adapters.BackgroundDialogCallback
import animation.category.CategoryClickAction
import com.midaren.drawanimation.animationcreator.databinding.FragmentMyprojectBinding
import app.dialog.MediaDialog
import com.midaren.drawanimation.animationcreator.Base.BaseFragment
import java.io.File

class MyProjectFragment : BaseFragment<FragmentMyprojectBinding>() {
    /**
     * Set in initView. The option classes call notifyDataSetChanged on it, and reading it before
     * initView runs throws.
     */
    lateinit var adapterMyPj: MediaListAdapter
    var cacheDir: File? = null
    /**
     * The option and action classes use this as an index into fresh cacheDir.listFiles() results,
     * and delete also uses it on filePaths.
     */
    var selectedIndex: Int = 0
    var dialog: MediaDialog? = null
    @JvmField var isDialogVisible = false
    @JvmField var isPopupVisible = false

    init {
        // Created but never used.
        MutableLiveData<Any>()
        ArrayList<String>()
    }

    val filePaths = ArrayList<String>()
    var previewPath: String = ""

    override fun initView() {
        RewardHelper.logEvent(requireContext(), "my_project_view")
        loadCachedFiles()
        RewardHelper.loadRewardAds(requireActivity(), "reward_template", "rewarded_share")
        RewardHelper.loadRewardAds(requireActivity(), "rewarded_all", "rewarded_all")
        adapterMyPj = MediaListAdapter(requireActivity(), filePaths,
            // Tap: the preview dialog (CategoryClickAction 1). ⋮: the options popup
            // (BackgroundDialogCallback 3: rename, share, download, delete).
            CategoryClickAction(this, 1),
            BackgroundDialogCallback(this, 3))
        binding.rcvMyProject.adapter = adapterMyPj
        if (filePaths.isEmpty()) {
            binding.llNoData.visibility = View.VISIBLE
            binding.rcvMyProject.visibility = View.GONE
        } else {
            binding.llNoData.visibility = View.GONE
            binding.rcvMyProject.visibility = View.VISIBLE
        }
    }

    override fun dataObservable() {}

    override fun viewListener() {}

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyprojectBinding {
        return FragmentMyprojectBinding.inflate(inflater, container, false)
    }

    fun loadCachedFiles() {
        filePaths.clear()
        // cacheDir stays null until the first call and is reassigned on every load.
        cacheDir = File(requireActivity().cacheDir, "ANIMTAION_CREATOR")
        if (!cacheDir!!.exists()) {
            cacheDir?.mkdirs()
        }
        // If listFiles returns null, filePaths stays empty. Every entry in the folder is added,
        // with no filter by extension.
        cacheDir?.listFiles()?.forEach { file ->
            filePaths.add(file.absolutePath)
        }
    }

    override fun onResume() {
        super.onResume()
        // An open dialog is rebuilt on resume. The rebuild uses the field previewPath, not the
        // argument last passed to showDialog.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            showDialog(previewPath)
        }
    }

    /**
     * The dialog is kept in a field so onResume can tell that it is showing. MediaActionRunnable
     * actions 0 and 3 are both bound to the same path.
     */
    fun showDialog(path: String) {
        dialog = MediaDialog(
            requireActivity(),
            path,
            MediaActionRunnable(this, path, actionType = 0),
            MediaActionRunnable(this, path, actionType = 3)
        )
        dialog!!.show()
    }
}
