/*
 * Lists the animation files kept in a folder under the app cache, shows them in a RecyclerView,
 * and offers preview, rename, download, share and delete for each one. loadAnimationFiles fills
 * listPath from a listing of that folder, and initView passes that same list object to
 * MyprojectAdapter. Tapping an item opens a PreviewDialog. Tapping its menu stores positionClick
 * and opens a popup whose actions find their file by that index in a fresh listFiles() call.
 * isPopupVisible and isDialogVisible stop the preview and the menu from opening over each other,
 * and they are cleared after short delays once a popup or dialog closes.
 */
package com.midaren.drawanimation.animationcreator.feature.myproject

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.Base.BaseFragment
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.Utils.AnimationCreator
import com.midaren.drawanimation.animationcreator.Utils.EventTrackingHelper
import com.midaren.drawanimation.animationcreator.Utils.PermissionManager
import com.midaren.drawanimation.animationcreator.databinding.FragmentMyprojectBinding
import com.midaren.drawanimation.animationcreator.dialog.DeleteDialog
import com.midaren.drawanimation.animationcreator.dialog.PreviewDialog
import com.midaren.drawanimation.animationcreator.dialog.RenameDialog
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel

import java.io.File

class MyprojectFragment : BaseFragment<FragmentMyprojectBinding>() {
    /**
     * Assigned in initView. The popup callbacks call notifyDataSetChanged on it, which is safe
     * only because menu clicks come from this adapter.
     */
    lateinit var adapterMyPj: MyprojectAdapter
    val allAnimation = MutableLiveData<List<AnimationModel>>()
    var listAnimation: List<AnimationModel> = mutableListOf()
    /**
     * Absolute paths in the order listFiles() returned them. It is cleared and refilled in place
     * and never reassigned, so the instance handed to the adapter stays the one that gets updated.
     */
    var listPath = arrayListOf<String>()

    /**
     * Stays null until loadAnimationFiles runs. Every popup action dereferences it.
     */
    var parentFolder: File? = null
    /**
     * Set to true when the popup is built and cleared shortly after the popup or a dialog it
     * opened is dismissed. While it is true, item taps do not open a preview.
     */
    private var isPopupVisible = false
    /**
     * Set to true when a preview opens and cleared 300 ms after it closes. While it is true, menu
     * taps do not open the popup.
     */
    var isDialogVisible = false
    /**
     * The path of the last preview opened, which onResume uses to rebuild the dialog.
     */
    private var previewPath = ""
    /**
     * The adapter position of the last menu tap. It is used as an index into listFiles() results,
     * not into listPath.
     */
    var positionClick = 0

    private fun showPopupWindow(anchorView: View) {
        val popupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.popup_window_menu, null)

        // Create the PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // Set a transparent background
            isPopupVisible = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Measure the popup view
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // UNSPECIFIED measure specs give the popup's natural height before it is shown, which is
        // needed to choose between showing it above or below the anchor.
        val popupHeight = popupView.measuredHeight

        // Get the position of the anchor view
        val location = IntArray(2)
        // Window coordinates are compared with the RecyclerView's height, so spaceBelow measures
        // from the top of the window.
        anchorView.getLocationInWindow(location)
        val anchorY = location[1]

        // Get the height of the parent view (rcv_my_project)
        val parentHeight = binding.rcvMyProject.height

        // Calculate available space below the anchor view
        val spaceBelow = parentHeight - (anchorY + anchorView.height)

        // Show the popup from a post on the anchor view
        anchorView.post {
            // For example, with parentHeight 1600, anchorY 1400, an anchor 100 tall and a popup
            // 300 tall, spaceBelow is 100, so the popup is drawn at y 1100, just above the anchor.
            if (spaceBelow < popupHeight) {
                // Not enough space below, show the popup upwards from the anchor view
                popupWindow.showAtLocation(
                    view, Gravity.NO_GRAVITY,
                    location[0], anchorY - popupHeight
                )
            } else {
                // Enough space below, show the popup as a drop-down
                popupWindow.showAsDropDown(anchorView, 0, 0)
            }
        }

        // Find views in the popup layout and set click listeners
        val btnRename = popupView.findViewById<LinearLayout>(R.id.ll_rename_my_pj)
        val btnDownload = popupView.findViewById<LinearLayout>(R.id.ll_dowload_my_pj)
        val btnShare = popupView.findViewById<LinearLayout>(R.id.ll_share_my_pj)
        val btnDelete = popupView.findViewById<LinearLayout>(R.id.ll_delete_my_pj)

        btnRename.setOnClickListener {
            // positionClick indexes a fresh listFiles() call. That call is also how
            // loadAnimationFiles built listPath, so the index names the same file only while the
            // folder holds the same entries as at the last scan.
            val fileName = parentFolder?.listFiles()?.get(positionClick)?.nameWithoutExtension.toString()
            // The callback lists the folder again for each lookup, so it relies on the folder's
            // order still matching positionClick.
            val renameDialog = RenameDialog(requireActivity(), fileName, renameCallback = { newName ->
                val filename = parentFolder?.listFiles()?.get(positionClick)?.name
                Log.d("RenameFile", "Preparing to rename file: $filename")

                val file = File(parentFolder, filename)
                val newFileName: String
                if (parentFolder?.listFiles()?.get(positionClick)?.absolutePath!!.endsWith("mp4")) {
                    // The new name keeps the old file's type, so "clip" becomes "clip.mp4" when
                    // the old path ended in mp4.
                    newFileName = newName.trim() + ".mp4"
                } else {
                    // Any file whose path does not end in mp4 is renamed with a .gif extension.
                    newFileName = newName.trim() +".gif"
                }

                val newFile = File(parentFolder, newFileName)

                val isNewFileExist = parentFolder!!.listFiles()?.any { it.name == newFileName } ?: false
                if (isNewFileExist) {
                    // This check runs before the rename, so entering the current name unchanged,
                    // such as "a" for "a.gif", shows this toast instead of renaming.
                    Toast.makeText(requireActivity(), getString(R.string.the_new_file_name_already_exists), Toast.LENGTH_SHORT).show()
                } else if (file.exists()) {
                    // renameTo reports failure through its return value rather than throwing, so
                    // the false branch is the only error path here.
                    val isRenamed = file.renameTo(newFile)
                    if (isRenamed) {
                        Log.d("RenameFile", "File renamed successfully: $filename to $newFileName")
                        // The folder is scanned again because the new name can change the listing
                        // order, and listPath must stay aligned with it.
                        loadAnimationFiles()
                        adapterMyPj.notifyDataSetChanged()
                    } else {
                        Log.e("RenameFile", "Failed to rename file: $file")
                        Toast.makeText(requireActivity(), getString(R.string.failed_to_rename_file), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Log.d("RenameFile", "File does not exist: $file")
                }
            })
            renameDialog.show()
            // Dismissing the popup also fires the listener set at the end of this method, which
            // clears isPopupVisible after 100 ms even while the rename dialog is still open.
            popupWindow.dismiss()

            renameDialog.setOnDismissListener {
                Handler().postDelayed({
                    isPopupVisible = false
                }, 100)
            }

        }

        btnDownload.setOnClickListener {
            // When permission is missing, the file is not saved after a later grant, since onAllow
            // only calls super. The user has to tap Download again.
            if (PermissionManager.isExternalPermission(requireActivity())) {
                val oldFile = parentFolder?.listFiles()?.get(positionClick)!!
                val name = oldFile.name
                val filename = parentFolder?.listFiles()?.get(positionClick)?.name
                AnimationCreator.saveFileToExternalStorage(requireActivity(), name, File(parentFolder,filename))
            } else {
                PermissionManager.requestExternalPermission(
                    activity = requireActivity(),
                    permissionResultListener = object : PermissionManager.PermissionResultListener {
                        override fun onAllow() {
                            super.onAllow()
                        }
                        override fun onDenied() {
                            super.onDenied()
                        }
                        override fun goSetting() {
                            super.goSetting()
                            AppOpenManager.getInstance()
                                .disableAppResumeWithActivity(MainActivity::class.java)
                            // Opens this app's system details page, where the permission can be
                            // granted by hand.
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:${requireActivity().packageName}")
                            )
                            startActivity(intent)
                            AppOpenManager.getInstance()
                                .disableAppResumeWithActivity(MainActivity::class.java)
                        }
                    }
                )
            }

            // The flag is cleared right away here, and the popup's dismiss listener clears it
            // again 100 ms later.
            popupWindow.dismiss()
            isPopupVisible = false
        }

        btnShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            // Above Android Q the type is always video/mp4, even for a gif. On Q and below it
            // follows the file extension.
            val mimeType = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                "video/mp4"
            } else {
                if (parentFolder!!.listFiles()[positionClick]!!.absolutePath.endsWith("gif")) {
                    "image/gif"
                } else {
                    "video/mp4"
                }
            }
            intent.type =mimeType

            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and its paths cover the cache folder.
            val authority= "${requireActivity().packageName}.provider"
            val imageUri = FileProvider.getUriForFile(requireActivity(), authority, parentFolder!!.listFiles()[positionClick])
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(intent, "Share"))
            // The flag stays set for a second, which keeps a stray tap from opening a preview
            // while the chooser is appearing.
            Handler().postDelayed({
                isPopupVisible = false
            }, 1000)
            popupWindow.dismiss()
            AppOpenManager.getInstance().disableAppResumeWithActivity(requireActivity().javaClass)
        }

        btnDelete.setOnClickListener {
            // This runs only if the user confirms in DeleteDialog.
            val onDeleteConfirmed: () -> Unit = {
                val filename = parentFolder?.listFiles()?.get(positionClick)?.name
                val file = File(parentFolder, filename)

                if (file.exists()) {
                    val isDeleted = file.delete()
                    if (isDeleted) {
                        Log.d("DeleteFile", "File deleted successfully: $filename")
                        // Removing by the same index instead of rescanning keeps listPath aligned
                        // with listFiles(), provided the listing order is unchanged.
                        listPath.removeAt(positionClick)
                        // This shows the empty state once the last file is gone.
                        if (listPath.isEmpty()) {
                            binding.llNoData.visibility = View.VISIBLE
                            binding.rcvMyProject.visibility = View.GONE
                        } else {
                            binding.llNoData.visibility = View.GONE
                            binding.rcvMyProject.visibility = View.VISIBLE
                        }
                        adapterMyPj.notifyDataSetChanged()
                    } else {
                        Log.e("DeleteFile", "Failed to delete file: $filename")
                    }
                } else {
                    Log.d("DeleteFile", "File does not exist: $filename")
                }
            }
            val deleteDialog = DeleteDialog(requireActivity(), deleteCallback = onDeleteConfirmed)
            deleteDialog.show()

            deleteDialog.setOnDismissListener {
                Handler().postDelayed({
                    isPopupVisible = false
                }, 100)
            }
            popupWindow.dismiss()

        }

        // This covers every way the popup can close, including outside taps and back, since the
        // popup was made focusable.
        popupWindow.setOnDismissListener {
            Handler().postDelayed({
                isPopupVisible = false
            }, 100)
        }
    }
    /**
     * Kept so that onResume can tell whether a preview is on screen and replace it.
     */
    private var previewDialog: PreviewDialog? = null

    /**
     * Both callbacks use only the file name from path and resolve it again inside the cache
     * folder, so the shared or saved file is always taken from that folder.
     */
    fun showPreviewDialog(path: String) {
        previewDialog = PreviewDialog(requireContext(),
            path,
            shareCallback = {
                val intent = Intent(Intent.ACTION_SEND)
                val mimeType = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    "video/mp4"
                } else {
                    // This applies the same type rule as the popup's Share action.
                    if (File(path).absolutePath.endsWith("gif")) {
                        "image/gif"
                    } else {
                        "video/mp4"
                    }
                }
                intent.type = mimeType

                val authority = "${requireActivity().packageName}.provider"
                val imageUri = FileProvider.getUriForFile(
                    requireActivity(),
                    authority,
                    File(File(requireActivity().cacheDir,"ANIMTAION_CREATOR"),File(path).name)
                )
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                startActivity(Intent.createChooser(intent, "Share"))
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(requireActivity().javaClass)
            },
            dowloadCallback = {
                if (PermissionManager.isExternalPermission(requireActivity())) {
                    val name = File(path).name
                    // The file is saved under the name it has in the cache.
                    AnimationCreator.saveFileToExternalStorage(requireActivity(), name, File(File(requireActivity().cacheDir,"ANIMTAION_CREATOR"),File(path).name))
                } else {
                    PermissionManager.requestExternalPermission(
                        activity = requireActivity(),
                        permissionResultListener = object : PermissionManager.PermissionResultListener {
                            override fun onAllow() {
                                super.onAllow()
                            }
                            override fun onDenied() {
                                super.onDenied()
                            }
                            override fun goSetting() {
                                super.goSetting()
                                AppOpenManager.getInstance().disableAppResumeWithActivity(requireActivity().javaClass)
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:${requireActivity().packageName}")
                                )
                                startActivity(intent)
                                AppOpenManager.getInstance().disableAppResumeWithActivity(requireActivity().javaClass)
                            }
                        }
                    )
                }
            })
        // Callers attach the dismiss listener after this call returns.
        previewDialog?.show()
    }

    /**
     * loadAnimationFiles must run before the adapter is built so that listPath is already filled
     * when it is bound.
     */
    override fun initView() {
        EventTrackingHelper.logEvent(requireContext(), "my_project_view")
        loadAnimationFiles()
        adapterMyPj = MyprojectAdapter(
            requireActivity(),
            listPath,
            onClickAnm = { path, _ ->
                if (!isPopupVisible && !isDialogVisible) {
                    isDialogVisible = true
                    showPreviewDialog(path)
                    // The listener is attached after show(). isDialogVisible is cleared 300 ms
                    // after dismissal, so a quick second tap is ignored.
                    previewDialog?.setOnDismissListener {
                        Handler().postDelayed({
                            isDialogVisible = false
                        }, 300)
                    }
                    previewPath = path
                }
            },
            onClickMenu = { _, position, view ->
                positionClick = position
                if (!isDialogVisible) {
                    // positionClick is updated even when the popup is blocked, so the next action
                    // uses the latest tap.
                    showPopupWindow(view)
                }
            })
        binding.rcvMyProject.adapter = adapterMyPj
        // This toggles between the empty-state view and the list, depending on whether the scan
        // found any files.
        if (listPath.isEmpty()) {
            binding.llNoData.visibility = View.VISIBLE
            binding.rcvMyProject.visibility = View.GONE
        } else {
            binding.llNoData.visibility = View.GONE
            binding.rcvMyProject.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // A preview that is still showing is dismissed and rebuilt with previewPath when the
        // fragment resumes.
        if (previewDialog != null && previewDialog!!.isShowing) {
            previewDialog?.dismiss()
            showPreviewDialog(previewPath)
        }
    }

    override fun dataObservable() {

    }

    override fun viewListener() {

    }

    /**
     * Clears listPath, creates the cache folder if needed, and then adds each entry's absolute
     * path. An empty folder leaves the list empty, and a null listing is skipped.
     */
    fun loadAnimationFiles() {
        listPath.clear()
        val pf = File(requireActivity().cacheDir,"ANIMTAION_CREATOR")
        parentFolder =  pf
        if (!pf.exists()) {
            // Creating the folder here means later listFiles() calls see a directory and return an
            // array rather than null.
            pf.mkdirs()
        }
        parentFolder?.listFiles()?.let {
            for (i in it.indices){
                listPath.add(it[i].absolutePath)
            }
        }
    }
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyprojectBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return FragmentMyprojectBinding.inflate(inflater, container, false)

    }
}
