package app.editor.options

import C1.i
import D4.k_2
import D4.l_2
import app.ads.AdsHelper
import app.databinding.DialogPopupBinding
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.airbnb.lottie.LottieAnimationView
import com.midaren.drawanimation.animationcreator.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.isseiaoki.simplecropview.CropImageView
import h.d_2
import h.g_2
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Bottom sheet with one NumberPicker. The "option_select" argument chooses frame rate, canvas
 * size, or canvas size over a background image.
 */
class SettingsDialogFragment : l_2() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPopupBinding
    var alertDialog: g_2? = null

    val options: MutableList<String> = mutableListOf()

    var optionKey: String = ""
    /**
     * Starts at values[0], not at the value on screen. Only a picker change moves it.
     */
    var selectedValue: String = ""
    var defaultValue: String = ""

    var onOptionChanged: ((String, String) -> Unit)? = null
    var onConfirm: ((String, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The loading dialog is built here and shown by OptionSelectAction before the crop load.
        val dialogView = layoutInflater.inflate(R.layout.dialog_loading, null)
        val builder = i(requireContext())
        val params = builder.c as d_2
        params.j = dialogView
        params.f = false
        alertDialog = builder.b()
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = inflater.inflate(R.layout.dialog_popup, container, false)

        // Thrown for the first view of the layout that can't be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws the missingView exception when absent, so a layout lacking any of
        // these views fails before the binding is built.
        val previewLayout = com.bumptech.glide.c_2.l(2131296445, view) as ConstraintLayout?
            ?: throw missingView(2131296445)
        val sizeLayout = com.bumptech.glide.c_2.l(2131296484, view) as ConstraintLayout?
            ?: throw missingView(2131296484)
        val adContainer = com.bumptech.glide.c_2.l(2131296574, view) as FrameLayout?
            ?: throw missingView(2131296574)
        com.bumptech.glide.c_2.l(2131296618, view) as ImageView?
            ?: throw missingView(2131296618)
        val cropView = com.bumptech.glide.c_2.l(2131296648, view) as CropImageView?
            ?: throw missingView(2131296648)
        val previewImage = com.bumptech.glide.c_2.l(2131296650, view) as ImageView?
            ?: throw missingView(2131296650)
        val speedAnimation = com.bumptech.glide.c_2.l(2131296689, view) as LottieAnimationView?
            ?: throw missingView(2131296689)
        val picker = com.bumptech.glide.c_2.l(2131297034, view) as NumberPicker?
            ?: throw missingView(2131297034)
        val titleText = com.bumptech.glide.c_2.l(2131297308, view) as TextView?
            ?: throw missingView(2131297308)
        val actionText = com.bumptech.glide.c_2.l(2131297336, view) as TextView?
            ?: throw missingView(2131297336)
        val popupBinding = DialogPopupBinding()
        // Throws ClassCastException if the layout root is not a LinearLayout.
        popupBinding.root = view as LinearLayout
        popupBinding.previewLayout = previewLayout
        popupBinding.sizeLayout = sizeLayout
        popupBinding.adContainer = adContainer
        popupBinding.cropView = cropView
        popupBinding.previewImage = previewImage
        popupBinding.speedAnimation = speedAnimation
        popupBinding.picker = picker
        popupBinding.titleText = titleText
        popupBinding.actionText = actionText
        binding = popupBinding

        AdsHelper.createNativeManager(
            requireActivity(),
            requireActivity(),
            binding.adContainer,
            "native_popup",
            "native_popup",
            "native_popup",
            "native_popup",
            R.layout.shimmer_unified_container,
            R.layout.layout_native_card_unified,
            R.layout.shimmer_unified_container
        )
        val args = arguments
        if (args != null) {
            // A missing argument becomes the text "null", which matches no branch below.
            optionKey = "${args.getString("option_select")}"
            defaultValue = "${args.getString("option_value_default")}"
        }
        val bgPath = args?.getString("option_bg_path")
        val imageUri = Ref.ObjectRef<Uri?>()

        // Cleared first so a recreated view does not add the entries twice.
        options.clear()
        when (optionKey) {
            "frames_per_second" -> {
                binding.titleText.setText(R.string.anim_fps)
                com.facebook.appevents.g_2.o(binding.sizeLayout)
                com.facebook.appevents.g_2.p(binding.speedAnimation)
                com.facebook.appevents.g_2.o(binding.previewLayout)
                binding.picker.maxValue = 4
                binding.picker.minValue = 1
                // Entries 10 to 25 come before 1 to 9, so index 0 is "10". With mode 0 this gives
                // a speed of 1.0.
                val values = arrayOf(
                    "10",
                    "11",
                    "12",
                    "13",
                    "14",
                    "15",
                    "16",
                    "17",
                    "18",
                    "19",
                    "20",
                    "21",
                    "22",
                    "23",
                    "24",
                    "25",
                    "1",
                    "2",
                    "3",
                    "4",
                    "5",
                    "6",
                    "7",
                    "8",
                    "9"
                )
                binding.picker.displayedValues = values
                binding.picker.minValue = 0
                // The final range is 0 to size - 1, so every picker value is a valid index into
                // values.
                binding.picker.maxValue = values.size - 1
                binding.picker.displayedValues = values
                // This is -1 when defaultValue is not in the list.
                val indexDisplay = values.indexOf(defaultValue)
                binding.picker.value = indexDisplay
                // Keeps the picker's text field from taking focus, so values are picked by
                // scrolling, not typed.
                binding.picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                selectedValue = values[0]
                val listener = OptionPickerListener(values, this, 0)
                binding.picker.setOnValueChangedListener(listener)
            }

            "canvas_size" -> {
                // Order must match the index switch in OptionPickerListener mode 2.
                val values = arrayOf("1:1", "4:3", "16:9")
                options.addAll(values)
                binding.titleText.setText(R.string.size_canvas)
                com.facebook.appevents.g_2.o(binding.sizeLayout)
                com.facebook.appevents.g_2.o(binding.speedAnimation)
                com.facebook.appevents.g_2.p(binding.previewLayout)
                binding.picker.displayedValues = values
                binding.picker.minValue = 0
                binding.picker.maxValue = values.size - 1
                val indexDisplay = values.indexOf(defaultValue)
                binding.picker.value = indexDisplay
                binding.picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                selectedValue = values[0]
                val listener = OptionPickerListener(values, this, 1)
                binding.picker.setOnValueChangedListener(listener)
            }

            "canvas_size_background" -> {
                // Only IllegalStateException is caught, so other failures here propagate out of
                // onCreateView.
                try {
                    val values = arrayOf("1:1", "4:3", "16:9")
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths.
                    imageUri.element = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        File(bgPath!!)
                    )
                    options.addAll(values)
                    binding.picker.maxValue = 3
                    binding.picker.minValue = 1
                    binding.picker.displayedValues = values
                    binding.picker.minValue = 0
                    binding.picker.maxValue = values.size - 1
                    binding.picker.value = 0
                    binding.picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    selectedValue = values[0]
                    val listener = OptionPickerListener(values, this, 2)
                    binding.picker.setOnValueChangedListener(listener)
                    binding.titleText.setText(R.string.size_canvas)
                    com.facebook.appevents.g_2.p(binding.sizeLayout)
                    com.facebook.appevents.g_2.o(binding.speedAnimation)
                    com.facebook.appevents.g_2.o(binding.previewLayout)
                    // decodeFile returns null when the file cannot be decoded.
                    binding.cropView.setImageBitmap(BitmapFactory.decodeFile(bgPath))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
        // The action handler shares the imageUri reference, which only the background branch
        // fills.
        com.facebook.appevents.g_2.x(binding.actionText, OptionSelectAction(this, imageUri, bgPath))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? k_2
        // Forces the sheet fully expanded, so the picker and action text are visible without
        // dragging.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.K = false
            behavior.K(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
