package app.gallery

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.G_2
import app.ads.RewardHelper
import app.ads.logEvent
import app.databinding.ColorPickerBinding
import app.dialog.MediaDialog
import app.lifecycle.BaseFragment
import java.io.File

/**
 * Lists the files in the cache subfolder "ANIMTAION_CREATOR". Popup actions read selectedIndex,
 * cacheDir and filePaths straight from this fragment.
 */
class MyProjectFragment : BaseFragment<ColorPickerBinding>() {
    lateinit var adapterMyPj: MediaListAdapter
    var cacheDir: File? = null
    var selectedIndex: Int = 0
    var dialog: MediaDialog? = null
    var isLoading = false
    var isAdPending = false

    init {
        // Created but never used.
        G_2()
        ArrayList<String>()
    }

    val filePaths = ArrayList<String>()
    var name: String = ""

    override fun initView() {
        requireContext().logEvent(mes = "my_project_view")
        loadCachedFiles()
        RewardHelper.loadRewardAds(requireActivity(), "reward_template", "rewarded_share")
        RewardHelper.loadRewardAds(requireActivity(), "rewarded_all", "rewarded_all")
        adapterMyPj = MediaListAdapter(requireActivity(), filePaths,
            { data ->
                if (!isLoading) {
                    // Taps made while isLoading is set are dropped. The lock clears one second
                    // after the accepted tap.
                    isLoading = true
                    showDialog(data)
                }
                Handler().postDelayed({
                    isLoading = false
                }, 1000)
            },
            { view, pos ->
                selectedIndex = pos
                val menu = MyPjPopUpMenu(requireActivity())
                menu.setOptionListeners(
                    MyPjOptionsClickListener(this, menu, mode = 0),
                    MyPjOptionsClickListener(this, menu, mode = 1),
                    MyPjOptionsClickListener(this, menu, mode = 2),
                    MyPjOptionsClickListener(this, menu, mode = 3)
                )
                menu.showPopup(view)
            })
        binding.recyclerView.adapter = adapterMyPj
        if (filePaths.isEmpty()) {
            binding.layout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.layout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun dataObservable() {}

    override fun viewListener() {}

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): ColorPickerBinding {
        return ColorPickerBinding.inflate(inflater, container, false)
    }

    fun loadCachedFiles() {
        filePaths.clear()
        cacheDir = File(requireActivity().cacheDir, "ANIMTAION_CREATOR")
        // The folder is created if missing, so listFiles returns an empty array rather than null.
        if (!cacheDir!!.exists()) {
            cacheDir?.mkdirs()
        }
        cacheDir?.listFiles()?.forEach { file ->
            filePaths.add(file.absolutePath)
        }
    }

    override fun onResume() {
        super.onResume()
        // An open dialog is rebuilt on resume. The rebuild uses the field name, not the argument
        // last passed to showDialog.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            showDialog(name)
        }
    }

    fun showDialog(name: String) {
        dialog = MediaDialog(
            requireActivity(),
            name,
            MediaActionRunnable(this, name, mode = 0),
            MediaActionRunnable(this, name, mode = 3)
        )
        dialog!!.show()
    }
}
