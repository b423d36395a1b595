// Stand-in for the slaviboy ColorPickerKotlin library (not served): ColorConverter, the colour
// a picker edits. It keeps hue (0-360), saturation and value (0-100) and alpha (0-100, a
// percentage); red, green and blue (0-255) are worked out from them.
package com.slaviboy.colorpicker.main

import android.graphics.Color

class ColorConverter(r: Int = 255, g: Int = 0, b: Int = 0, a: Int = 100) {

    var h: Float = 0f
        private set
    var s: Float = 0f
        private set
    var v: Float = 0f
        private set
    var a: Int = 100
        private set

    init {
        setRGBA(r, g, b, a)
    }

    val r: Int get() = Color.red(rgb())
    val g: Int get() = Color.green(rgb())
    val b: Int get() = Color.blue(rgb())

    /** Red, green, blue 0-255; alpha 0-100 (values beyond are clamped). */
    fun setRGBA(r: Int, g: Int, b: Int, a: Int) {
        val hsv = FloatArray(3)
        Color.RGBToHSV(r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255), hsv)
        // a grey keeps the hue it had, so moving back to a colour does not jump to red
        if (hsv[1] > 0f && hsv[2] > 0f) {
            h = hsv[0]
        }
        s = hsv[1] * 100f
        v = hsv[2] * 100f
        this.a = a.coerceIn(0, 100)
    }

    /** Hue 0-360, saturation and value 0-100. */
    fun setHSV(h: Float, s: Float, v: Float) {
        this.h = h.coerceIn(0f, 360f)
        this.s = s.coerceIn(0f, 100f)
        this.v = v.coerceIn(0f, 100f)
    }

    fun setAlpha(a: Int) {
        this.a = a.coerceIn(0, 100)
    }

    /** The colour without alpha, as an opaque ARGB int. */
    fun rgb(): Int = Color.HSVToColor(floatArrayOf(h, s / 100f, v / 100f))

    /** The colour with its alpha, as an ARGB int. */
    fun getARGB(): Int {
        val alpha = Math.round(a * 255f / 100f)
        return (alpha shl 24) or (rgb() and 0xffffff)
    }

    /** The colour at this hue with full saturation and value. */
    fun baseColor(): Int = Color.HSVToColor(floatArrayOf(h, 1f, 1f))

    fun getHEX(): String = String.format("#%06X", rgb() and 0xffffff)

    fun getHEXA(): String = String.format("#%08X", getARGB())
}
