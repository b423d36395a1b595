/*
 * Sets three color ints from a ColorConverter. The base color comes from its RGB channels. The
 * light and dark values come from ColorMath.scale applied to the HSV value, with 255 and 0 as the
 * third argument.
 */
package app.color

import app.converter.ColorConverter
import app.util.ColorMath

class ColorSwatch {

    var baseColor: Int = 0

    var lightColor: Int = 0

    var darkColor: Int = 0


    fun applyConverter(colorConverter: ColorConverter) {
        val red: Int = colorConverter.rgba.red
        val green: Int = colorConverter.rgba.green
        val blue: Int = colorConverter.rgba.blue
        val value: Int = colorConverter.hsv.value
        // Alpha is fixed at 255, so the base color is always opaque.
        this.baseColor =
            ColorMath.toColorInt(red, green, blue, 255)
        this.lightColor =
            ColorMath.scale(
                value,
                100,
                255
            )
        this.darkColor = ColorMath.scale(
            value,
            100,
            0
        )
    }
}
