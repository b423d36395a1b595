package app.color

import app.converter.ColorConverter
import app.util.ColorMath

class ColorSwatch {

    var baseColor: Int = 0

    var lightColor: Int = 0

    var darkColor: Int = 0


    fun applyConverter(colorConverter: ColorConverter) {
        val rgb: Int = colorConverter.rgba.red
        val rgb2: Int = colorConverter.rgba.green
        val rgb3: Int = colorConverter.rgba.blue
        val dVal2: Int = colorConverter.hsv.value
        // Alpha is passed as 255; the converter's own alpha is not read.
        this.baseColor =
            ColorMath.toColorInt(rgb, rgb2, rgb3, 255)
        // Light and dark colours use only the HSV value, with 255 and 0 as the third argument.
        this.lightColor =
            ColorMath.scale(
                dVal2,
                100,
                255
            )
        this.darkColor = ColorMath.scale(
            dVal2,
            100,
            0
        )
    }
}
