/*
 * Shows a bottom sheet with one NumberPicker that edits the setting named by the "option_select"
 * argument: frames per second, canvas ratio, or canvas ratio over a background image. onCreateView
 * builds the loading AlertDialog, binds the layout, reads the arguments, fills the picker for that
 * key and wires OptionPickerListener, which updates selectedValue and the previews as the picker
 * moves. OptionSelectAction, attached to the action text, reads optionKey, selectedValue, binding
 * and alertDialog from this fragment, so onCreateView must have set them first. onStart then opens
 * the sheet fully expanded.
 */
package app.editor.options

import app.ads.AdsHelper
import com.midaren.drawanimation.animationcreator.databinding.DialogSelectCreateBinding
import android.content.DialogInterface
import android.graphics.Bitmap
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
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.isseiaoki.simplecropview.CropImageView
import java.io.File
import kotlin.jvm.internal.Ref

class SettingsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, which
     * the try block in OptionSelectAction turns into the error toast.
     */
    lateinit var binding: DialogSelectCreateBinding
    /**
     * Loading dialog, shown by OptionSelectAction before the background crop starts.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Cleared on every onCreateView and refilled with the ratios for the two canvas keys; the
     * frames key leaves it empty.
     */
    val options: MutableList<String> = mutableListOf()

    /**
     * Becomes the literal text "null" when the argument is missing, because of the string template
     * in onCreateView, so no setup branch matches.
     */
    var optionKey: String = ""
    /**
     * Starts at the value on screen. Only a picker change moves it.
     */
    var selectedValue: String = ""
    /**
     * Used only to find the picker's starting index; for "4:3" on the canvas key that index is 1.
     */
    var defaultValue: String = ""

    /**
     * Called by OptionSelectAction with optionKey and selectedValue, only for the frames and
     * canvas keys.
     */
    var onValueSelected: ((String, String) -> Unit)? = null
    // Receives the cropped background's cache path and bitmap (OutputCallback kind 7).
    var onImageSelected: ((String, Bitmap) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, so it is set here rather than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Non-cancelable, so a tap outside or the back key cannot close it while a crop runs.
        val dialogView = layoutInflater.inflate(R.layout.dialog_loading, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.setCancelable(false)
        alertDialog = builder.create()
        // Clears the window background so only the inflated loading view is drawn.
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = inflater.inflate(R.layout.dialog_popup, container, false)

        // Thrown for the first view of the layout that can't be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup either returns its view or throws for the first missing ID, naming its
        // resource, before any binding is made.
        val previewLayout = app.binding.ViewBindings.findChildViewById<View>(R.id.cl_canvas, view) as ConstraintLayout?
            ?: throw missingView(R.id.cl_canvas)
        val sizeLayout = app.binding.ViewBindings.findChildViewById<View>(R.id.crop_container, view) as ConstraintLayout?
            ?: throw missingView(R.id.crop_container)
        val adContainer = app.binding.ViewBindings.findChildViewById<View>(R.id.fr_container, view) as FrameLayout?
            ?: throw missingView(R.id.fr_container)
        app.binding.ViewBindings.findChildViewById<View>(R.id.imageView2, view) as ImageView?
            ?: throw missingView(R.id.imageView2)
        val cropView = app.binding.ViewBindings.findChildViewById<View>(R.id.iv_background_canvas, view) as CropImageView?
            ?: throw missingView(R.id.iv_background_canvas)
        val previewImage = app.binding.ViewBindings.findChildViewById<View>(R.id.iv_canvas_size, view) as ImageView?
            ?: throw missingView(R.id.iv_canvas_size)
        val speedAnimation = app.binding.ViewBindings.findChildViewById<View>(R.id.la_anim_speed, view) as LottieAnimationView?
            ?: throw missingView(R.id.la_anim_speed)
        val picker = app.binding.ViewBindings.findChildViewById<View>(R.id.number_picker, view) as NumberPicker?
            ?: throw missingView(R.id.number_picker)
        val titleText = app.binding.ViewBindings.findChildViewById<View>(R.id.tv_frames, view) as TextView?
            ?: throw missingView(R.id.tv_frames)
        val actionText = app.binding.ViewBindings.findChildViewById<View>(R.id.tv_select, view) as TextView?
            ?: throw missingView(R.id.tv_select)
        // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val popupBinding = DialogSelectCreateBinding.bind(view as LinearLayout)
        binding = popupBinding

        AdsHelper.createNativeManager(
            requireActivity(),
            requireActivity(),
            adContainer,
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
            optionKey = "${args.getString("option_select")}"
            defaultValue = "${args.getString("option_value_default")}"
        }
        // Only the background key needs this path, both for the content Uri and for the preview
        // bitmap.
        val bgPath = args?.getString("option_bg_path")
        // A mutable holder shared with OptionSelectAction, so a Uri set in the background branch
        // is visible when the action runs.
        val imageUri = Ref.ObjectRef<Uri?>()

        options.clear()
        // For any other key the picker is left as inflated and selectedValue stays empty.
        when (optionKey) {
            "frames_per_second" -> {
                binding.tvFrames.setText(R.string.anim_fps)
                com.facebook.appevents.g_2.o(binding.cropContainer)
                com.facebook.appevents.g_2.p(binding.laAnimSpeed)
                com.facebook.appevents.g_2.o(binding.clCanvas)
                binding.numberPicker.maxValue = 4
                binding.numberPicker.minValue = 1
                // Index order, not numeric order: index 0 is "10" and index 16 is "1".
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
                binding.numberPicker.displayedValues = values
                binding.numberPicker.minValue = 0
                binding.numberPicker.maxValue = values.size - 1
                binding.numberPicker.displayedValues = values
                // Looks up the position of the passed value, so a default of "12" starts the
                // picker at index 2.
                val indexDisplay = values.indexOf(defaultValue)
                binding.numberPicker.value = indexDisplay
                // Keeps focus away from the picker's inner text field, so the value changes by
                // scrolling, not by typing.
                binding.numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                // Reads back the picker's value so selectedValue matches what is shown before any
                // scroll.
                selectedValue = values[binding.numberPicker.value]
                val listener = OptionPickerListener(values, this, 0)
                binding.numberPicker.setOnValueChangedListener(listener)
            }

            "canvas_size" -> {
                val values = arrayOf("1:1", "4:3", "16:9")
                options.addAll(values)
                binding.tvFrames.setText(R.string.size_canvas)
                com.facebook.appevents.g_2.o(binding.cropContainer)
                com.facebook.appevents.g_2.o(binding.laAnimSpeed)
                com.facebook.appevents.g_2.p(binding.clCanvas)
                binding.numberPicker.displayedValues = values
                binding.numberPicker.minValue = 0
                binding.numberPicker.maxValue = values.size - 1
                val indexDisplay = values.indexOf(defaultValue)
                binding.numberPicker.value = indexDisplay
                binding.numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                selectedValue = values[binding.numberPicker.value]
                // Mode 1 makes each change reshape ivCanvasSize to the chosen ratio.
                val listener = OptionPickerListener(values, this, 1)
                binding.numberPicker.setOnValueChangedListener(listener)
            }

            "canvas_size_background" -> {
                try {
                    val values = arrayOf("1:1", "4:3", "16:9")
                    // Requires bgPath; the Uri is resolved through this app's ".provider"
                    // FileProvider authority.
                    imageUri.element = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        File(bgPath!!)
                    )
                    options.addAll(values)
                    binding.numberPicker.maxValue = 3
                    binding.numberPicker.minValue = 1
                    binding.numberPicker.displayedValues = values
                    binding.numberPicker.minValue = 0
                    binding.numberPicker.maxValue = values.size - 1
                    // The background key ignores defaultValue and always starts at "1:1".
                    binding.numberPicker.value = 0
                    binding.numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    selectedValue = values[0]
                    // Mode 2 maps each change to a crop mode on ivBackgroundCanvas.
                    val listener = OptionPickerListener(values, this, 2)
                    binding.numberPicker.setOnValueChangedListener(listener)
                    binding.tvFrames.setText(R.string.size_canvas)
                    com.facebook.appevents.g_2.p(binding.cropContainer)
                    com.facebook.appevents.g_2.o(binding.laAnimSpeed)
                    com.facebook.appevents.g_2.o(binding.clCanvas)
                    // Decodes the whole file into the crop view as its preview.
                    binding.ivBackgroundCanvas.setImageBitmap(BitmapFactory.decodeFile(bgPath))
                } catch (e: IllegalStateException) {
                    // Only an IllegalStateException is caught; it ends the branch at the failing
                    // step and is just logged.
                    e.printStackTrace()
                }
            }
        }
        // The action gets this fragment, the shared Uri holder and bgPath, so it can start the
        // crop on click.
        com.facebook.appevents.g_2.x(binding.tvSelect, OptionSelectAction(this, imageUri, bgPath))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // Stays null when the dialog is not a BottomSheetDialog, and then the state is left as it
        // is.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.skipCollapsed = false
            // Opens the sheet at full height as soon as it starts.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
