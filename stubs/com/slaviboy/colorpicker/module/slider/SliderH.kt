// Stand-in for the slaviboy ColorPickerKotlin library (not served): SliderH, the hue slider
// (0-360 along its length; vertical when taller than wide).
package com.slaviboy.colorpicker.module.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.slaviboy.colorpicker.components.Base
import com.slaviboy.colorpicker.main.ColorConverter

class SliderH : Base {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hues = intArrayOf(
        0xFFFF0000.toInt(), 0xFFFFFF00.toInt(), 0xFF00FF00.toInt(), 0xFF00FFFF.toInt(),
        0xFF0000FF.toInt(), 0xFFFF00FF.toInt(), 0xFFFF0000.toInt()
    )

    private val vertical: Boolean get() = height > width

    override fun update() {
        val converter = colorConverter ?: return
        val t = converter.h / 360f
        selectorX = if (vertical) 0.5f else t
        selectorY = if (vertical) t else 0.5f
    }

    override fun onPick(converter: ColorConverter, x: Float, y: Float) {
        val t = if (vertical) y else x
        converter.setHSV(t * 360f, converter.s, converter.v)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) {
            return
        }
        update()
        fillPaint.shader = if (vertical) {
            LinearGradient(0f, 0f, 0f, h, hues, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, w, 0f, hues, null, Shader.TileMode.CLAMP)
        }
        canvas.drawRect(0f, 0f, w, h, fillPaint)
        fillPaint.shader = null
        drawSelector(canvas, selectorX * w, selectorY * h)
    }
}
