/*
 * Single-line text view that scrolls its text as a marquee when the text is wider than the view.
 */
package com.midaren.drawanimation.animationcreator.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MovableText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        // A value of -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        // A marquee only runs on a selected or focused view, so selection is switched on at
        // creation.
        isSelected = true
    }
}
