/*
 * Shows a bottom sheet where the user picks a value from a NumberPicker, in one of three modes set
 * by the "option_select" argument: canvas ratio, frames per second, or canvas ratio plus a crop of
 * a background image. newInstance stores the mode, the background path and the default value as
 * arguments, and onCreateView reads them to fill the picker and attach its listeners. Each picker
 * change updates valueSeclect and a preview. The block passed with tvSelect to g_2.x reports
 * valueSeclect to an activity that implements IOptionSelectListener. For the two simple modes it
 * then calls onSelect. For the background mode it crops the image asynchronously behind a loading
 * dialog and passes a cached PNG to onCropSuccess.
 */
package com.midaren.drawanimation.animationcreator.dialog.selectCreateDialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.databinding.DialogSelectCreateBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.appcompat.app.AlertDialog
import com.facebook.appevents.g_2
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.CropImageView
import java.io.File
import java.io.FileOutputStream

class SelectCreateDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSelectCreateBinding
    /**
     * Built by initLoadingDialog before the view is inflated. It is shown while a background crop
     * runs and dismissed from the crop callbacks.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Filled with the ratio labels only in the two canvas modes. It is cleared on every
     * onCreateView, so labels never pile up across recreations.
     */
    var items: MutableList<String> = mutableListOf()
    /**
     * Replaced in onCreateView from the "option_select" argument. A missing key becomes the text
     * "null" through toString(), so no mode branch matches.
     */
    var dialogType: String = ""

    /**
     * Holds the label under the picker, not its index, and is kept in step by each mode's change
     * listener. For example, "16:9" or "24".
     */
    var valueSeclect = ""

    /**
     * Receives the mode name and the selected label, and is called only for "canvas_size" and
     * "frames_per_second".
     */
    var onSelect: ((String, String) -> Unit)? = null
    private var typeCrop = "rectangle"
    /**
     * Called with the absolute path of the cached PNG and the cropped bitmap once a background
     * crop succeeds.
     */
    var onCropSuccess: ((href: String, bitmap: Bitmap) -> Unit)? = null

    private val SIMPLE_CROP = "SimpleCrop"
    private var optionCrop = SIMPLE_CROP
    var valueDefault = ""

    companion object {
        /**
         * The three values go into arguments rather than fields, so onCreateView finds them again
         * after the fragment is recreated. valueDefault has to equal one of the picker labels of
         * the chosen mode, because it is matched with indexOf.
         */
        fun newInstance(
            type: String,
            path: String,
            valueDefault: String
        ): SelectCreateDialog {
            return SelectCreateDialog().apply {
                arguments = Bundle().apply {
                    putString("option_select", type)
                    putString("option_bg_path", path)
                    putString("option_value_default", valueDefault)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before inflation because the crop callbacks later dismiss this dialog. It needs the
        // fragment attached, which holds by the time onCreateView runs.
        initLoadingDialog()

        binding = DialogSelectCreateBinding.inflate(inflater, container, false)

        var uriBg: Uri? = null
        arguments?.let {
            dialogType = it.getString("option_select").toString()
            valueDefault = it.getString("option_value_default").toString()
        }

        val bgPath = arguments?.getString("option_bg_path")

        items.clear()
        // Each branch sets the picker's labels, range and start value, then installs a listener
        // that keeps valueSeclect and that mode's preview in step.
        when (dialogType) {
            "canvas_size" -> {
                val myList = arrayOf("1:1", "4:3", "16:9")

                items.addAll(myList)

                binding.tvFrames.setText(R.string.canvas_size)
                g_2.o(binding.cropContainer)
                g_2.o(binding.laAnimSpeed)
                g_2.p(binding.clCanvas)

                // The displayed labels are set before maxValue becomes 2, so the range never
                // exceeds the three labels.
                binding.numberPicker.displayedValues = myList
                binding.numberPicker.apply {
                    minValue = 0
                    maxValue = 2
                    // The picker starts on the stored default label. For example, valueDefault
                    // "4:3" gives index 1.
                    value = myList.indexOf(valueDefault)
                    descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                }

                valueSeclect = myList[binding.numberPicker.value]
                binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
                    valueSeclect = myList[newVal]
                    // Reassigning layoutParams makes the ConstraintLayout apply the new ratio. For
                    // example, picking index 2 sets dimensionRatio to "16:9", and the preview
                    // reshapes to that ratio.
                    binding.ivCanvasSize.layoutParams =
                        (binding.ivCanvasSize.layoutParams as ConstraintLayout.LayoutParams).apply {
                            dimensionRatio = valueSeclect
                        }
                }
            }

            "frames_per_second" -> {
                binding.tvFrames.setText(R.string.frames_per_second)
                g_2.o(binding.cropContainer)
                g_2.p(binding.laAnimSpeed)
                g_2.o(binding.clCanvas)

                binding.numberPicker.apply {
                    maxValue = 4
                    minValue = 1
                }
                // Index order puts 10–25 first and 1–9 after, so index 0 shows "10" and index 24
                // shows "9".
                val myList =
                    arrayOf("10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","1","2","3","4","5","6","7","8","9")
                binding.numberPicker.apply {
                    displayedValues = myList
                    minValue = 0
                    maxValue = 24
                    displayedValues = myList
                    value = myList.indexOf(valueDefault)
                    descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                }

                valueSeclect = myList[binding.numberPicker.value]
                binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
                    valueSeclect = myList[newVal]
                    // Animation speed is the label divided by 10. For example, "25" gives 2.5,
                    // "10" gives 1.0 and "1" gives 0.1.
                    binding.laAnimSpeed.speed = valueSeclect.toFloat() / 10
                }
            }

            "canvas_size_background" -> {
                val myList = arrayOf("1:1", "4:3", "16:9")

                // Requires a non-null bgPath, because of the !! operator. The authority, package
                // name plus ".provider", has to match a FileProvider declared for the app,
                // otherwise getUriForFile throws.
                val uri: Uri? = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    File(bgPath!!)
                )
                // Kept in the outer variable so the select block, which runs later, can crop from
                // this uri.
                uriBg = uri

                items.addAll(myList)
                binding.numberPicker.maxValue = 3
                binding.numberPicker.minValue = 1

                binding.numberPicker.displayedValues = myList
                binding.numberPicker.apply {
                    minValue = 0
                    maxValue = 2
                    // This mode always starts at "1:1" and ignores valueDefault.
                    value = 0
                    descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                }

                valueSeclect = myList[0]
                binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
                    valueSeclect = myList[newVal]
                    // The crop frame follows the picker. Index 0 gives a square, 1 gives 4:3 and 2
                    // gives 16:9, which keeps the crop in line with the ratio label in
                    // valueSeclect.
                    when (newVal) {
                        0 -> {
                            binding.ivBackgroundCanvas.setCropMode(CropImageView.CropMode.SQUARE)
                        }
                        1 -> {
                            binding.ivBackgroundCanvas.setCropMode(CropImageView.CropMode.RATIO_4_3)
                        }
                        2 -> {
                            binding.ivBackgroundCanvas.setCropMode(CropImageView.CropMode.RATIO_16_9)
                        }
                    }
                }

                binding.tvFrames.setText(R.string.canvas_size)
                g_2.p(binding.cropContainer)
                g_2.o(binding.laAnimSpeed)
                g_2.o(binding.clCanvas)

                // The bitmap shown for cropping is decoded straight from the file path, while the
                // crop itself reads the content uri built above.
                binding.ivBackgroundCanvas.setImageBitmap(BitmapFactory.decodeFile(bgPath))
            }
        }

        // Every mode first reports the current label to a host activity that implements
        // IOptionSelectListener. Only then does it branch on dialogType.
        g_2.x(binding.tvSelect) {
            (activity as? IOptionSelectListener)?.onOptionCreateReceived(valueSeclect)

            if (dialogType == "frames_per_second") {
                onSelect?.invoke(dialogType, valueSeclect)
            } else if (dialogType == "canvas_size") {
                onSelect?.invoke(dialogType, valueSeclect)
            } else {

                alertDialog?.show()
                val uri = uriBg
                // A crop is started only when both the uri from the background branch and the path
                // argument exist. In the other modes uriBg stays null.
                if (uri != null && bgPath != null) {
                    // crop the background asynchronously; the callback hides the loading dialog
                    binding.ivBackgroundCanvas.apply {
                        setOutputMaxSize(0, 0)
                        cropAsync(
                                uri,
                                object : CropCallback {
                                    override fun onError(e: Throwable?) {
                                        Log.d("aaaaaaaaa", "onError: cropImageView")
                                        Toast.makeText(
                                            requireContext(),
                                            getString(R.string.failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // The failure toast uses requireContext(), which throws if
                                        // the fragment has detached before the callback arrives.
                                        alertDialog?.dismiss()
                                    }

                                    override fun onSuccess(bitmap: Bitmap?) {
                                        Log.d("aaaaaaaaa", "onSuccess: cropImageView")
                                        bitmap?.let {
                                            // The bitmap is written to the cache before the dialog
                                            // is dismissed, so onCropSuccess has its path before
                                            // the loading dialog closes.
                                            cropBitmapToCreate(it)
                                            alertDialog?.dismiss()
                                        }
                                    }
                                }
                        )
                    }
                }
                try {
                    binding.ivBackgroundCanvas
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.failed) + " " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        return binding.root
    }

    @SuppressLint("InflateParams")
    private fun initLoadingDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_loading_crop, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        // Not cancelable, so the user cannot close it while the asynchronous crop is running.
        builder.setCancelable(false)
        alertDialog = builder.create()
        // A transparent window background leaves only the inflated loading layout visible.
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun cropBitmapToCreate(bitmap: Bitmap) {
        // The file name is fixed, so each crop overwrites the previous one. Callers should copy
        // the file if they need to keep it.
        val href = File(context?.cacheDir, "temp_bitmap.png")
        FileOutputStream(href).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // Called after the stream is closed by use, so the file is complete when the callback
        // reads the path.
        onCropSuccess?.invoke(href.absolutePath, bitmap)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and forces the sheet fully open instead of leaving it at its peek
        // height. The cast and lookup simply skip this when the dialog is not a BottomSheetDialog.
        val bottomSheet = dialog as? BottomSheetDialog
        val bottomSheetInternal =
            bottomSheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            val behavior =
                BottomSheetBehavior.from(bottomSheetInternal)
            behavior.skipCollapsed = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
