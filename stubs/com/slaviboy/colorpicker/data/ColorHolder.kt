// Stand-in for the slaviboy ColorPickerKotlin library (not served): ColorHolder, the colours a
// picker's windows draw with, kept in step with the ColorConverter by the Updater.
package com.slaviboy.colorpicker.data

import com.slaviboy.colorpicker.main.ColorConverter

class ColorHolder {
    /** The hue at full saturation and value (what the saturation/value window is drawn in). */
    var baseColor: Int = 0xFFFF0000.toInt()
        private set

    /** The chosen colour with its alpha. */
    var selectedColor: Int = 0xFFFF0000.toInt()
        private set

    /** The chosen colour without alpha. */
    var selectedColorOpaque: Int = 0xFFFF0000.toInt()
        private set

    fun onConvert(converter: ColorConverter) {
        baseColor = converter.baseColor()
        selectedColor = converter.getARGB()
        selectedColorOpaque = converter.rgb()
    }
}
