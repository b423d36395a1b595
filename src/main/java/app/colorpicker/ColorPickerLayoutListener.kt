package app.colorpicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.color.CornerRadii
import com.slaviboy.colorpicker.components.Base

/**
 * kind picks the behaviour: the (View, Base) constructor gives kind 0, which initialises the
 * picker, and the (Base, Base) constructor gives kind 1, which sizes the view.
 */
class ColorPickerLayoutListener private constructor(private val kind: Int, private val base: Base, private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    constructor(view: View, picker: Base) : this(
        kind = 0,
        view = view,
        base = picker
    )
    constructor(base: Base, view: Base) : this(
        kind = 1,
        base = base,
        view = view
    )

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val picker = base

                // check if the width and height of the ColorPicker view is not equal to zero
                val view = view
                Log.d("TAGhhh", "onGlobalLayout: " + view.measuredWidth + "-" + view.measuredHeight)
                // The listener stays registered through zero-size layout passes and removes itself
                // on the first measured pass, so this setup runs once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    // remove observer from the ColorPicker view
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // assign sizes values for the ColorPicker components
                    picker.i = picker.getWidth() / 2f
                    picker.j = picker.getHeight() / 2f

                    // border size
                    picker.a = picker.c(picker.unitsString[0])

                    picker.b = picker.c(picker.unitsString[1])

                    picker.f = picker.c(picker.unitsString[2])

                    // corner radius values for all corners
                    val allRadius = picker.c(picker.unitsString[3])
                    var topLeft = picker.c(picker.unitsString[4])
                    var topRight = picker.c(picker.unitsString[5])
                    var bottomRight = picker.c(picker.unitsString[6])
                    var bottomLeft = picker.c(picker.unitsString[7])

                    // check if corners radius values for each corner separately are not set, set them
                    topLeft = if (topLeft == 0f) allRadius else topLeft
                    topRight = if (topRight == 0f) allRadius else topRight
                    bottomRight = if (bottomRight == 0f) allRadius else bottomRight
                    bottomLeft = if (bottomLeft == 0f) allRadius else bottomLeft
                    picker.cornerRadius = CornerRadii().apply {
                        this.topLeft = topLeft
                        this.topRight = topRight
                        this.bottomRight = bottomRight
                        this.bottomLeft = bottomLeft
                    }

                    picker.e = picker.c(picker.unitsString[8])
                    // Same inset on all four sides; e.g. e=4, a=2, b=3, f=12 gives max(2+1+3, 6) =
                    // 6.
                    val borders = Math.max(
                        picker.e / 2f + picker.a / 2f + picker.b,
                        picker.f / 2f
                    )
                    picker.r = RectF(borders, borders, borders, borders)

                    // configuration bitmap for all the component, so it can be saved and use.
                    val bitmapConfig = Bitmap.Config.ARGB_8888
                    // Two ARGB_8888 bitmaps at 4 bytes per pixel; a 500x500 picker needs about 1
                    // MB each.
                    picker.n = Bitmap.createBitmap(picker.width, picker.height, bitmapConfig)
                    picker.o = Bitmap.createBitmap(picker.width, picker.height, bitmapConfig)
                    Log.d("TAGhhh", "onInitBase: "+picker.o)
                    // init border paints
                    val paintBorder = Paint()
                    paintBorder.strokeWidth = picker.a
                    paintBorder.color = picker.c
                    paintBorder.style = Paint.Style.STROKE
                    paintBorder.isAntiAlias = true
                    picker.m = paintBorder
                    val paintShapeBorder = Paint()
                    paintShapeBorder.isAntiAlias = true
                    picker.p = paintShapeBorder

                    // q wraps n, so n must be created first.
                    picker.q = Canvas(picker.n!!)

                    // set initialized status to true
                    picker.h = true

                    picker.e()
                    picker.h()
                    picker.f()
                }
            }
            else -> {
                val picker = base
                // Only the (Base, Base) constructor sets kind 1, so this cast always holds.
                val view = view as Base

                // check if the width and height of the ColorPicker view is not equal to zero
                Log.d("TAGhhh", "onGlobalLayout: " + picker.measuredWidth + "-" + picker.measuredHeight)
                if (picker.measuredWidth > 0 && picker.measuredHeight > 0) {
                    // remove global layout listener
                    picker.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // get view width and height
                    var width = view.width
                    var height = view.height

                    // if one side wraps its content, derive it from the other side using the ratio z
                    if (view.layoutParams.height != view.layoutParams.width) {
                        if (view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            height = (view.width / view.z).toInt()
                        } else if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            width = (view.height * view.z).toInt()
                        }
                    }

                    // if values changed reset view width and height
                    if (height != view.height || width != view.width) {
                        view.layoutParams.width = width
                        view.layoutParams.height = height
                        view.layoutParams = view.layoutParams
                    }

                    // register ViewTreeObserver add OnGlobalLayoutListener
                    view.viewTreeObserver.addOnGlobalLayoutListener(ColorPickerLayoutListener(view as View, view))
                }
            }
        }
    }
}
