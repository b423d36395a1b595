/*
 * Shows each ColorModel in the list as a colour swatch in a RecyclerView, outlines the selected
 * ones with a background drawable, and sends taps to an optional callback. The adapter reads the
 * list it was given, so callers who change it must notify the adapter to redraw.
 */
package com.midaren.drawanimation.animationcreator.dialog.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.databinding.ViewholderColorBinding
import com.midaren.drawanimation.animationcreator.model.ColorModel
import java.util.ArrayList

class ColorAdapter(
    val colors: ArrayList<ColorModel>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null by default, so taps do nothing until it is set; it receives the tapped model, not its
     * position.
     */
    var itemClick: ((ColorModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            ViewholderColorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorModel = colors[position]
        // The cast holds because onCreateViewHolder only ever creates ColorViewHolder.
        val binding = (holder as ColorViewHolder).binding
        // The background is cleared when an item is not selected, so a recycled holder does not
        // keep the previous item's highlight.
        binding.colorContainer.background = if (colorModel.isSelect) {
            context.getDrawable(R.drawable.bg_select_color)
        } else {
            null
        }
        // parseColor throws IllegalArgumentException for a string it cannot read, such as one
        // missing the leading "#".
        binding.ivColor.setImageDrawable(ColorDrawable(Color.parseColor(colorModel.color)))
        binding.root.setOnClickListener {
            itemClick?.invoke(colorModel)
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    class ColorViewHolder(val binding: ViewholderColorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
