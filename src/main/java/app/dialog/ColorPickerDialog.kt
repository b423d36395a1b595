/*
 * Shows a color picker popup that starts at the given hex color. The user can drag an HSV picker
 * or tap one of fourteen preset swatches, and the chosen color goes out through onPicked when Done
 * is tapped. Both input paths write into selectedColor, so whichever changed it last wins. The
 * value passed in must parse with Color.parseColor, or construction throws
 * IllegalArgumentException.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHelper
import com.midaren.drawanimation.animationcreator.dialog.adapters.ColorAdapter
import app.animation.rewards.CustomizeCallback
import com.slaviboy.colorpicker.data.ColorHolder
import com.slaviboy.colorpicker.main.Updater
import com.slaviboy.colorpicker.main.ColorConverter
import com.midaren.drawanimation.animationcreator.databinding.DialogColorPickerBinding
import app.prefs.LanguagePrefs
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.model.ColorModel
import com.midaren.drawanimation.animationcreator.views.colorpicker.RectangularHSV

class ColorPickerDialog(activity: Activity, value: String) : Dialog(activity) {
    /**
     * Optional; when it is null, Done only dismisses the dialog.
     */
    var onPicked: CustomizeCallback? = null
    /**
     * Declared before colorModels but first read inside init, after colorModels is assigned, so
     * the lazy block sees the list.
     */
    val adapterLazy: Lazy<ColorAdapter> = lazy { ColorAdapter(colorModels, activity) }
    val colorModels: ArrayList<ColorModel> = ArrayList()
    /**
     * Packed ARGB int, updated by both picker drags and swatch taps and handed out on Done.
     */
    var selectedColor: Int = Color.parseColor(value)
    /**
     * Kept as the raw string to mark the matching swatch. The match is exact text, so "#ffef4444"
     * would not mark the "#FFEF4444" swatch.
     */
    val colorHex = value
    val binding: DialogColorPickerBinding

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null as ViewGroup?, false)
        val i2 = R.id.btn_select_color
        val btnDone = inflate.findViewById<AppCompatButton>(i2)
        // Each required view is checked by ID, and a missing one aborts construction with its
        // resource name in the message.
        if (btnDone == null) {
            val resourceName = inflate.getResources().getResourceName(i2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val i3 = R.id.colorpicker_view
        val rectangularHSV = inflate.findViewById<RectangularHSV>(i3)
        if (rectangularHSV == null) {
            val resourceName2 = inflate.getResources().getResourceName(i3)
            throw NullPointerException("Missing required view with ID: $resourceName2")
        }
        val i4 = R.id.fl_ads_container
        val frameLayout = inflate.findViewById<FrameLayout>(i4)
        if (frameLayout == null) {
            val resourceName3 = inflate.getResources().getResourceName(i4)
            throw NullPointerException("Missing required view with ID: $resourceName3")
        }
        val i5 = R.id.rcv_color_template
        val recyclerView = inflate.findViewById<RecyclerView>(i5)
        if (recyclerView == null) {
            val resourceName4 = inflate.getResources().getResourceName(i5)
            throw NullPointerException("Missing required view with ID: $resourceName4")
        }
        val constraintLayout = inflate as ConstraintLayout
        this.binding = DialogColorPickerBinding.bind(constraintLayout)
        LanguagePrefs.applyLanguage(context)
        setContentView(constraintLayout)
        val window = getWindow()
        if (window != null) {
            // Full width, wrapped height, centered, transparent window so only the layout's own background shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Split the packed ARGB int into red, green, blue, alpha channels
        val c = this.selectedColor
        // For example, 0xFFEF4444 gives red 239, green 68, blue 68 and alpha 255.
        val converter = ColorConverter((c shr 16) and 0xff, (c shr 8) and 0xff, c and 0xff, (c shr 24) and 0xff)
        val colorHolder = ColorHolder()
        val colorUpdater = Updater(converter, colorHolder, ArrayList(), HashMap())
        rectangularHSV.attach(colorUpdater)
        // Each drag on the picker overwrites selectedColor with the updater's current color.
        colorUpdater.onColorChanged = { color: Int ->
            selectedColor = color
        }
        // Clears first, so the preset list holds exactly these fourteen entries.
        this.colorModels.clear()
        this.colorModels.add(ColorModel("#FFEF4444", false))
        this.colorModels.add(ColorModel("#FFF97316", false))
        this.colorModels.add(ColorModel("#FFFACC15", false))
        this.colorModels.add(ColorModel("#FF4ADE80", false))
        this.colorModels.add(ColorModel("#FF2DD4BF", false))
        this.colorModels.add(ColorModel("#FF3B82F6", false))
        this.colorModels.add(ColorModel("#FF6366F1", false))
        this.colorModels.add(ColorModel("#FFEC4899", false))
        this.colorModels.add(ColorModel("#FFF43F5E", false))
        this.colorModels.add(ColorModel("#FFD946EF", false))
        this.colorModels.add(ColorModel("#FF8B5CF6", false))
        this.colorModels.add(ColorModel("#FF0EA5E9", false))
        this.colorModels.add(ColorModel("#FF10B981", false))
        this.colorModels.add(ColorModel("#FF84CC16", false))
        // Loads the popup native ad into the ads container, tied to the activity's lifecycle; the
        // activity must also be a LifecycleOwner or the cast throws.
        AdsHelper.createNativeManager(activity, activity as LifecycleOwner, frameLayout, "native_popup", "native_popup", "native_popup", "native_popup", R.layout.layout_native_card_unified, R.layout.shimmer_unified_container, R.layout.layout_native_card_unified)
        recyclerView.adapter = this.adapterLazy.value
        // Marks only the swatch whose text equals the starting hex, so a custom starting color
        // leaves all fourteen unmarked.
        for (colorModel in this.colorModels) {
            colorModel.isSelect = colorModel.color == this.colorHex
        }
        // Rebinds the rows so the new isSelect flags show.
        this.adapterLazy.value.notifyDataSetChanged()
        // A swatch tap replaces selectedColor with that swatch's parsed hex.
        this.adapterLazy.value.itemClick = { colorModel: ColorModel ->
            selectedColor = Color.parseColor(colorModel.color)
        }
        // Done hands selectedColor to onPicked before dismissing.
        btnDone.setOnClickListener {
            onPicked?.invoke(selectedColor)
            dismiss()
        }
    }
}
