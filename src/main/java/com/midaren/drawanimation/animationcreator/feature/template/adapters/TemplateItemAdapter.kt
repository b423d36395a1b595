package com.midaren.drawanimation.animationcreator.feature.template.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.Utils.Constants
import com.midaren.drawanimation.animationcreator.databinding.ViewholderItemTemplateBinding

import f5.b_2

import fg.n_2

import z4.c_2

class TemplateItemAdapter(
    val listTiems: List<String>,
    val context: Context
) : RecyclerView.e<RecyclerView.a0>() {

    class ItemtemplateViewHoler : RecyclerView.a0 {
        val binding: ViewholderItemTemplateBinding

        constructor(binding: ViewholderItemTemplateBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.a0 {
        val inflater: LayoutInflater =
            LayoutInflater.from(parent.context)
        val binding: ViewholderItemTemplateBinding =
            ViewholderItemTemplateBinding.inflate(inflater, parent, false)
        return ItemtemplateViewHoler(binding)
    }

    override fun onBindViewHolder(hd: RecyclerView.a0, position: Int) {
        val item = listTiems[position]
        // onCreateViewHolder always returns ItemtemplateViewHoler, so this cast holds for every
        // position.
        val holder = hd as ItemtemplateViewHoler
        val binding: ViewholderItemTemplateBinding =holder.binding
        // This shows the loading state before each load.
        b_2.c(binding.loading)
        // Clearing the bitmap stops a recycled holder from showing the previous item's thumbnail
        // while the new one loads.
        binding.ivItemTemplate.setImageBitmap(null)
        val requestBuilder = com.bumptech.glide.b_2.e(context)
            .a()
            .y(Constants.animationThumbPath + n_2.w1(item).toString())
        requestBuilder
            .v(object : c_2<Bitmap>() {
                // The loading view is hidden when the request is cleared, not just when it
                // succeeds.
                override fun onLoadCleared(placeholder: Drawable?) {
                    b_2.b(binding.loading)

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: a5.b_2<in Bitmap>?
                ) {
                    binding.ivItemTemplate.setImageBitmap(resource)
                    b_2.b(binding.loading)
                }
            }, requestBuilder)

    }

    override fun getItemCount(): Int {
        return listTiems.size
    }
}
