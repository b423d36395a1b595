/*
 * Holds the brush state that the drawing view reads on every touch. selectBrush sets the active
 * code, and setBrushSize stores a size under any code. The colour is one packed ARGB int shared by
 * all codes.
 */
package brush

import android.graphics.Color
import java.io.Serializable

/**
 * The brush state of the drawing view: the selected brush code (0 pen, 4 eraser, 5-10 shapes,
 * 12 fill, 13 sticker, 14 gif), one size per code in 0..1, and the colour.
 */
class BrushSettings : Serializable {
    var selectedBrush: Int = 0
        private set
    private val sizes = HashMap<Int, Float>()
    private var colorValue: Int = Color.BLACK

    fun selectBrush(type: Int) {
        selectedBrush = type
    }

    fun setBrushSize(type: Int, size: Float) {
        sizes[type] = size
    }

    /** A code never sized yet reads 0.2, the default the editor gives new frames. */
    fun brushSize(type: Int): Float = sizes[type] ?: 0.2f

    fun getColor(): Int = colorValue

    fun setColor(color: Int) {
        colorValue = color
    }
}
