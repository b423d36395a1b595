/*
 * Turns this color picker into a rectangular layout by inflating it into itself and sorting the
 * resulting child views into the inherited colorWindows and textViews lists. It then attaches the
 * inherited updater when one is set. Each of the three constructors runs this same setup after the
 * superclass constructor returns.
 */
package com.midaren.drawanimation.animationcreator.views.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.midaren.drawanimation.animationcreator.R
import com.slaviboy.colorpicker.components.Base
import com.slaviboy.colorpicker.main.ColorPicker
import com.slaviboy.colorpicker.main.Updater

open class RectangularHSV : ColorPicker {
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    fun initViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns this view itself, so the scan below walks this
        // picker's own direct children.
        val viewRoot = inflater.inflate(R.layout.layout_color_picker_rectangular, this, true) as ViewGroup

        // Both lists are replaced rather than appended to, so a second call to initViews drops the
        // earlier entries.
        colorWindows = ArrayList()
        textViews = ArrayList()

        val count: Int = viewRoot.childCount
        for (i in 0 until count) {
            val child: View = viewRoot.getChildAt(i)
            if (child is Base) {
                colorWindows.add(child)
            } else if (child is TextView) {
                val textView: TextView = child
                // A missing tag becomes an empty string. A TextView is kept only when
                // Updater.getType maps its tag to something other than TYPE_NONE.
                val tag: String = textView.tag?.toString() ?: ""
                if (Updater.getType(tag) != Updater.TYPE_NONE) {
                    textViews.add(child)
                }
            }
        }

        // Copying updater into a local lets the null check smart-cast it for attach.
        val converter = updater
        if (converter != null) {
            attach(converter)
        }
    }
}
