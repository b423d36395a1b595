/*
 * Holds integer hue, saturation and lightness values and pushes each change to a
 * ColorSpaceConverter, which must be assigned before any setter or toHex runs. Setters that change
 * several channels first disable converter updates. They then write each channel followed by a
 * convert call, and finally re-enable updates and convert once more. In toString, modes 1 to 3
 * give labelled output; other modes fall back to the default.
 */
package app.color2

import app.color.math.ColorMath
import app.color.model.ColorSpaceConverter

class HslColor( private val mode: Int) {

    @JvmField
    var hue : Int = 0
    var saturation:Int=0
    var lightness:Int=0

    lateinit var converter: ColorSpaceConverter

    fun formatHsl( withLabels: Boolean ): String {
        return when (mode) {
            1 -> {
                // Labelled output looks like "200°, 50%, 40%"; otherwise the values are separated
                // by spaces.
                if ( withLabels ) hue.toString() + "\u00B0" + ", " + saturation + "%, " + lightness + "%" else "$hue $saturation $lightness"
            }
            2 -> {
                if ( withLabels ) hue.toString() + "\u00B0" + ", " + saturation + "%, " + lightness + "%" else "$hue $saturation $lightness"
            }
            else -> if ( withLabels ) hue.toString() + "\u00B0" + ", " + saturation + "%, " + lightness + "%" else "$hue $saturation $lightness"
        }
    }
    fun setHue(hue: Int) {
        this.hue = hue
        converter.convert( 3 )
    }
    /**
     * Omitted hue or lightness keeps its current value, so only saturation must be given.
     */
    fun setHueSatLight(hue: Int = this.hue, saturation: Int, lightness: Int = this.lightness) {
        converter.setUpdatesEnabled(false)
        this.hue = hue
        converter.convert( 3 )
        this.saturation = saturation
        converter.convert( 3 )
        this.lightness = lightness
        converter.convert( 3 )
        converter.setUpdatesEnabled(true)
        converter.convert( 3 )
    }

    fun setHsl(hue: Int, saturation: Int, lightness: Int) {
        converter.setUpdatesEnabled(false)
        this.hue = hue
        converter.convert( 4 )
        this.saturation = saturation
        converter.convert( 4 )
        this.lightness = lightness
        converter.convert( 4 )
        converter.setUpdatesEnabled(true)
        converter.convert( 4 )
    }

    fun setFromHex(hexString: String) {
        // Reads two hex digits per channel after the first character; for example, "#0A1E3C" gives
        // 10, 30 and 60.
        hue = hexString.substring(1, 3).toInt(16)
        saturation = hexString.substring(3, 5).toInt(16)
        lightness = hexString.substring(5, 7).toInt(16)
        val rgba: RgbColor = converter.rgba
        // A 7-character string keeps the existing alpha; longer strings take alpha from characters
        // 7 and 8.
        rgba.alpha = (if (hexString.length == 7) rgba.alpha else hexString.substring(7, 9).toInt(16))
        converter.convert( 7 )
    }

    /**
     * Formats this color as a hexadecimal string.
     *
     * @param hasAlpha If true, then include the converter's alpha in the resulting string.
     * @return The resulting hex string.
     */
    fun toHex(hasAlpha: Boolean): String? {
        return if (hasAlpha) {
            ColorMath.toColorString(hue, saturation, lightness, converter.rgba.alpha)
        } else {
            ColorMath.toColorString(hue, saturation, lightness)
        }
    }

    override fun toString(): String {
        return when (mode) {
            1 -> formatHsl(true)
            2 -> formatHsl(true)
            3 -> formatHsl(true)
            else -> super.toString()
        }
    }
}
