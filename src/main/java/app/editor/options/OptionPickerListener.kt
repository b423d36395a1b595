/*
 * Mirrors each NumberPicker change into SettingsDialogFragment: the chosen entry of values becomes
 * dialog.selectedValue, and mode picks the preview to update. Mode 0 drives the speed animation, 1
 * the canvas ratio, and any other value the crop mode.
 */
package app.editor.options

import com.isseiaoki.simplecropview.CropImageView
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout

class OptionPickerListener(
    private val values: Array<String>,
    private val dialog: SettingsDialogFragment,
    private val mode: Int
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (mode) {
            0 -> {
                dialog.selectedValue = values[newVal]
                // Entries are read as tenths, so "12" gives speed 1.2 and "5" gives 0.5.
                dialog.binding.laAnimSpeed.setSpeed(dialog.selectedValue.toFloat() / 10)
            }

            1 -> {
                dialog.selectedValue = values[newVal]
                val params = dialog.binding.ivCanvasSize.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = dialog.selectedValue
                dialog.binding.ivCanvasSize.layoutParams = params
            }

            else -> {
                dialog.selectedValue = values[newVal]
                // Indexes 0 to 2 follow the 1:1, 4:3, 16:9 order the fragment passes; any other
                // index keeps the current crop mode.
                when (newVal) {
                    0 -> dialog.binding.ivBackgroundCanvas.setCropMode(CropImageView.CropMode.SQUARE)
                    1 -> dialog.binding.ivBackgroundCanvas.setCropMode(CropImageView.CropMode.RATIO_4_3)
                    2 -> dialog.binding.ivBackgroundCanvas.setCropMode(CropImageView.CropMode.RATIO_16_9)
                }
            }
        }
    }
}
