/*
 * Gives a LinearLayoutManager whose smooth scrolls run through a CenterSmoothScroller, passing it
 * a speed value that shrinks the further the target lies outside the visible items.
 */
package com.midaren.drawanimation.animationcreator.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroller.CenterSmoothScroller

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)


    constructor (context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    )


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Casts the RecyclerView's own layout manager, so this throws ClassCastException unless it
        // is a LinearLayoutManager.
        val findFirstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val findLastVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Scale the scroll speed by how far the target lies outside the visible range
        val scrollSpeed = if (findFirstVisibleItemPosition > position || position > findLastVisibleItemPosition) {
            // Example: with items 10 to 20 visible, target 25 gives 300 / 5 = 60 and target 4
            // gives 300 / 6 = 50; the divisor is at least 1 here.
            300.0f / if (position < findFirstVisibleItemPosition) (findFirstVisibleItemPosition - position) else (position - findLastVisibleItemPosition)
        } else {
            // A target that is already visible keeps the base value.
            300.0f
        }
        val scroller = CenterSmoothScroller(recyclerView.context, scrollSpeed)
        scroller.setTargetPosition(position)
        startSmoothScroll(scroller)
    }
}
