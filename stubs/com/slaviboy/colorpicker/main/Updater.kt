// Stand-in for the slaviboy ColorPickerKotlin library (not served): Updater, which keeps a
// picker's colour windows and text fields in step with one ColorConverter. A change made in a
// window or typed in a field updates all the others and is reported to onUpdateListener and
// onColorChanged (the ARGB colour).
// Text field types come from the field's tag: "r", "g", "b" (0-255), "a" (0-100 %),
// "h" (0-360), "s", "v" (0-100), "hex" (#RRGGBB), "hexa" (#AARRGGBB).
package com.slaviboy.colorpicker.main

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.slaviboy.colorpicker.components.Base
import com.slaviboy.colorpicker.data.ColorHolder

class Updater(
    val colorConverter: ColorConverter = ColorConverter(),
    val colorHolder: ColorHolder = ColorHolder(),
    colorWindows: MutableList<Base> = ArrayList(),
    textViews: HashMap<TextView, Int> = HashMap()
) {
    interface OnUpdateListener {
        fun onTextViewUpdate(textView: TextView)
        fun onColorWindowUpdate(colorWindow: Base)
    }

    var onUpdateListener: OnUpdateListener? = null

    /** Called with the ARGB colour after each change the user makes. */
    var onColorChanged: ((Int) -> Unit)? = null

    private val windows = ArrayList<Base>()
    private val texts = LinkedHashMap<TextView, Int>()
    private var isInnerTextChange = false

    init {
        colorHolder.onConvert(colorConverter)
        for (window in colorWindows) {
            attachColorWindow(window)
        }
        for ((textView, type) in textViews) {
            attachTextView(textView, type)
        }
    }

    fun attachColorWindows(colorWindows: List<Base>) {
        for (window in colorWindows) {
            attachColorWindow(window)
        }
    }

    fun attachColorWindow(colorWindow: Base) {
        if (windows.contains(colorWindow)) {
            return
        }
        colorWindow.updater = this
        colorWindow.colorConverter = colorConverter
        colorWindow.colorHolder = colorHolder
        colorWindow.update()
        colorWindow.redraw()
        windows.add(colorWindow)
    }

    /** Attaches each text view whose tag names a type (see the file comment). */
    fun attachTextViews(textViews: List<TextView>) {
        for (textView in textViews) {
            attachTextView(textView)
        }
    }

    fun attachTextView(textView: TextView) {
        val type = getType(textView)
        if (type != TYPE_NONE) {
            attachTextView(textView, type)
        }
    }

    fun attachTextView(textView: TextView, type: Int) {
        if (texts.containsKey(textView)) {
            return
        }
        texts[textView] = type
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!isInnerTextChange) {
                    onTextTyped(textView, type, s?.toString() ?: "")
                }
            }
        })
        setText(textView, type)
    }

    /** A colour window moved its selector: everything else follows. */
    fun onColorWindowChanged(source: Base) {
        colorHolder.onConvert(colorConverter)
        for (window in windows) {
            if (window !== source) {
                window.update()
            }
            window.redraw()
        }
        updateTextViews(null)
        onUpdateListener?.onColorWindowUpdate(source)
        onColorChanged?.invoke(colorConverter.getARGB())
    }

    /** Sets the colour from outside (an ARGB int) and updates every window and field. */
    fun setColor(argb: Int) {
        colorConverter.setRGBA(Color.red(argb), Color.green(argb), Color.blue(argb),
            Math.round(Color.alpha(argb) * 100f / 255f))
        colorHolder.onConvert(colorConverter)
        for (window in windows) {
            window.update()
            window.redraw()
        }
        updateTextViews(null)
    }

    private fun onTextTyped(textView: TextView, type: Int, text: String) {
        val c = colorConverter
        val value = text.trim()
        when (type) {
            TYPE_RGBA_R -> c.setRGBA(value.toIntOrNull() ?: return, c.g, c.b, c.a)
            TYPE_RGBA_G -> c.setRGBA(c.r, value.toIntOrNull() ?: return, c.b, c.a)
            TYPE_RGBA_B -> c.setRGBA(c.r, c.g, value.toIntOrNull() ?: return, c.a)
            TYPE_RGBA_A -> c.setAlpha(value.toIntOrNull() ?: return)
            TYPE_HSV_H -> c.setHSV(value.toFloatOrNull() ?: return, c.s, c.v)
            TYPE_HSV_S -> c.setHSV(c.h, value.toFloatOrNull() ?: return, c.v)
            TYPE_HSV_V -> c.setHSV(c.h, c.s, value.toFloatOrNull() ?: return)
            TYPE_HEX, TYPE_HEXA -> {
                val color = try {
                    Color.parseColor(if (value.startsWith("#")) value else "#$value")
                } catch (e: IllegalArgumentException) {
                    return
                }
                val alpha = if (type == TYPE_HEXA) Math.round(Color.alpha(color) * 100f / 255f) else c.a
                c.setRGBA(Color.red(color), Color.green(color), Color.blue(color), alpha)
            }
            else -> return
        }
        colorHolder.onConvert(c)
        for (window in windows) {
            window.update()
            window.redraw()
        }
        updateTextViews(textView)
        onUpdateListener?.onTextViewUpdate(textView)
        onColorChanged?.invoke(c.getARGB())
    }

    private fun updateTextViews(except: TextView?) {
        for ((textView, type) in texts) {
            if (textView !== except) {
                setText(textView, type)
            }
        }
    }

    private fun setText(textView: TextView, type: Int) {
        val c = colorConverter
        val text = when (type) {
            TYPE_RGBA_R -> c.r.toString()
            TYPE_RGBA_G -> c.g.toString()
            TYPE_RGBA_B -> c.b.toString()
            TYPE_RGBA_A -> c.a.toString()
            TYPE_HSV_H -> Math.round(c.h).toString()
            TYPE_HSV_S -> Math.round(c.s).toString()
            TYPE_HSV_V -> Math.round(c.v).toString()
            TYPE_HEX -> c.getHEX()
            TYPE_HEXA -> c.getHEXA()
            else -> return
        }
        isInnerTextChange = true
        try {
            textView.text = text
        } finally {
            isInnerTextChange = false
        }
    }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_RGBA_R = 1
        const val TYPE_RGBA_G = 2
        const val TYPE_RGBA_B = 3
        const val TYPE_RGBA_A = 4
        const val TYPE_HSV_H = 5
        const val TYPE_HSV_S = 6
        const val TYPE_HSV_V = 7
        const val TYPE_HEX = 8
        const val TYPE_HEXA = 9

        @JvmStatic
        fun getType(textView: TextView): Int = getType(textView.tag?.toString() ?: "")

        /** The field type a tag names (see the file comment); TYPE_NONE for any other tag. */
        @JvmStatic
        fun getType(tag: String): Int {
            return when (tag.trim().lowercase()) {
                "r", "red", "rgba_r", "rgb_r" -> TYPE_RGBA_R
                "g", "green", "rgba_g", "rgb_g" -> TYPE_RGBA_G
                "b", "blue", "rgba_b", "rgb_b" -> TYPE_RGBA_B
                "a", "alpha", "rgba_a" -> TYPE_RGBA_A
                "h", "hue", "hsv_h" -> TYPE_HSV_H
                "s", "saturation", "hsv_s" -> TYPE_HSV_S
                "v", "value", "hsv_v" -> TYPE_HSV_V
                "hex" -> TYPE_HEX
                "hexa" -> TYPE_HEXA
                else -> TYPE_NONE
            }
        }
    }
}
