// Stand-in for the slaviboy ColorPickerKotlin library (not served): ColorPicker, the layout a
// picker is built in. Its colour windows and text fields are attached to an Updater, which
// keeps them in step.
package com.slaviboy.colorpicker.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.slaviboy.colorpicker.components.Base

open class ColorPicker : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The colour windows in the picker's layout. */
    var colorWindows: MutableList<Base> = ArrayList()

    /** The text fields in the picker's layout whose tag names a type (Updater.getType). */
    var textViews: MutableList<TextView> = ArrayList()

    /** The updater the windows and fields are attached to, once attach is called. */
    var updater: Updater? = null

    /** Inflates layoutId into this picker and collects its windows and typed text fields. */
    protected fun setViews(context: Context, layoutId: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(layoutId, this, true) as ViewGroup
        colorWindows = ArrayList()
        textViews = ArrayList()
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is Base) {
                colorWindows.add(child)
            } else if (child is TextView && Updater.getType(child) != Updater.TYPE_NONE) {
                textViews.add(child)
            }
        }
        updater?.let { attach(it) }
    }

    fun attach(updater: Updater) {
        this.updater = updater
        updater.attachColorWindows(colorWindows)
        updater.attachTextViews(textViews)
    }
}
