// Stand-in for the slaviboy ColorPickerKotlin library (not served): Base, a colour window (a
// view that shows part of the colour space and lets the user pick in it by touch). Subclasses
// map the touch to the colour and draw themselves; the Updater keeps all windows in step.
package com.slaviboy.colorpicker.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.slaviboy.colorpicker.data.ColorHolder
import com.slaviboy.colorpicker.main.ColorConverter
import com.slaviboy.colorpicker.main.Updater

abstract class Base : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var colorConverter: ColorConverter? = null
    var colorHolder: ColorHolder? = null
    var updater: Updater? = null

    /** The selector position, 0-1 on each axis of the view. */
    var selectorX: Float = 0f
        protected set
    var selectorY: Float = 0f
        protected set

    protected val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
        color = Color.WHITE
    }
    protected val selectorShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 5f * resources.displayMetrics.density
        color = 0x66000000
    }

    /** Sets the selector from the colour converter's colour. */
    abstract fun update()

    /** Writes the colour at (x, y), both 0-1, into the colour converter. */
    protected abstract fun onPick(converter: ColorConverter, x: Float, y: Float)

    fun redraw() {
        invalidate()
    }

    /** Picks the colour at (x, y), both 0-1, as a touch there does. */
    fun pickAt(x: Float, y: Float) {
        val converter = colorConverter ?: return
        onPick(converter, x.coerceIn(0f, 1f), y.coerceIn(0f, 1f))
        update()
        redraw()
        updater?.onColorWindowChanged(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0 || height == 0) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                pickAt(event.x / width, event.y / height)
                return true
            }
            MotionEvent.ACTION_UP -> {
                performClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> return true
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    protected fun drawSelector(canvas: Canvas, cx: Float, cy: Float) {
        val radius = 7f * resources.displayMetrics.density
        canvas.drawCircle(cx, cy, radius, selectorShadowPaint)
        canvas.drawCircle(cx, cy, radius, selectorPaint)
    }
}
