/*
 * Shows one thumbnail per entry in frameNames, loaded as a bitmap with Glide from
 * Constants.animationThumbPath followed by the trimmed entry. Each holder keeps the Glide target
 * of its latest load. A bind clears that target, passes the loading view to g_2.p and empties the
 * image, then starts a new load and stores its target back on the holder. Whether that load fails,
 * is cleared or succeeds, it ends by passing the loading view to g_2.o.
 */
package com.midaren.drawanimation.animationcreator.feature.template.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.utils.Constants
import com.midaren.drawanimation.animationcreator.databinding.ViewholderItemTemplateBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.g_2

class TemplateItemAdapter(
    val frameNames: List<String>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemTemplateViewHolder : RecyclerView.ViewHolder {
        val binding: ViewholderItemTemplateBinding
        /**
         * This is null until the first bind. After that it holds the target of this holder's
         * latest load, so the next bind can clear it.
         */
        var target: CustomTarget<Bitmap>? = null

        constructor(binding: ViewholderItemTemplateBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater =
            LayoutInflater.from(parent.context)
        val binding: ViewholderItemTemplateBinding =
            ViewholderItemTemplateBinding.inflate(inflater, parent, false)
        return ItemTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = frameNames[position]
        // onCreateViewHolder always returns ItemTemplateViewHolder, so this cast holds for every
        // position.
        val holder = viewHolder as ItemTemplateViewHolder
        val binding: ViewholderItemTemplateBinding =holder.binding
        // The holder's earlier load is cleared first, so it cannot land late on this item.
        Glide.with(context).clear(holder.target)
        g_2.p(binding.loading)
        // Emptying the image first keeps a recycled row from showing the previous item's thumbnail
        // while the new one loads.
        binding.ivItemTemplate.setImageBitmap(null)
        holder.target = Glide.with(context)
            .asBitmap()
            .load(Constants.animationThumbPath + item.trim())
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    g_2.o(binding.loading)
                }

                // Glide calls this when the target is cleared, including by the clear at the start
                // of a later bind.
                override fun onLoadCleared(placeholder: Drawable?) {
                    g_2.o(binding.loading)

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivItemTemplate.setImageBitmap(resource)
                    g_2.o(binding.loading)
                }
            })

    }

    override fun getItemCount(): Int {
        return frameNames.size
    }
}
