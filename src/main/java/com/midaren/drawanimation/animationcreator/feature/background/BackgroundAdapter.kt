/*
 * Shows a list of BackgroundModel rows, each loading its bg_img through Glide as a bitmap into the
 * row's ImageView. Each bind clears the holder's previous Glide target before starting a new one
 * and stores the new target on the holder, so a recycled holder carries one load at a time.
 * loadImages puts a batch at the front of the list and reports it as inserted there. The row
 * handler forwards the item, its loaded bitmap and the holder's current position, but only after
 * the bitmap has arrived.
 */
package com.midaren.drawanimation.animationcreator.feature.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.model.BackgroundModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.facebook.appevents.g_2

class BackgroundAdapter(
    private var items: List<BackgroundModel>,
    val onClickBg: (item: BackgroundModel, bm: Bitmap?,position: Int) -> Unit,
    var context: Context
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Prepends the batch: with 3 existing items and 2 new ones, the list becomes new0, new1, old0,
     * old1, old2. Positions 0–1 are reported as inserted, so the old rows move to 2–4.
     */
    fun loadImages(newImages: ArrayList<BackgroundModel>) {
        // new images go in front of the existing ones
        items = (newImages + items).toList()
        notifyItemRangeInserted(0, newImages.size)
    }
    override fun onBindViewHolder(holder: BackgroundAdapter.BackgroundViewHolder, position: Int) {
        val bg_anim = items[position]
        // Local to this bind and set only when Glide delivers the bitmap, so until then the
        // handler below forwards nothing.
        var bm: Bitmap? = null
        g_2.p(holder.loadingView)
        // Empties the recycled view so the previous row's picture does not show while this row
        // loads.
        holder.img.setImageBitmap(null)
        // The holder's earlier load is cancelled, so it cannot land on this row.
        Glide.with(context).clear(holder.target)
        holder.target = Glide.with(context)
            .asBitmap()
            .load(bg_anim.bg_img)
            .into(object : CustomTarget<Bitmap?>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    holder.img.setImageBitmap(resource)
                    bm = resource
                    g_2.o(holder.loadingView)
                }
                // Left empty, so clearing this target does not touch the bitmap already set on the
                // ImageView.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        Log.d("aaaaaaaaaaa","bg_anim.bg_img: ${bg_anim.bg_img}")
        g_2.x(holder.itemView) {
            // The position is the holder's current one, read when the click
            // happens.
            bm?.let { onClickBg.invoke(bg_anim,it, holder.bindingAdapterPosition) }
        }
    }

    class BackgroundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<ImageView>(R.id.iv_background)
        val loadingView = itemView.findViewById<ProgressBar>(R.id.loading)
        /**
         * Keeps the active Glide target for this holder so the next bind can clear it.
         */
        var target: CustomTarget<Bitmap?>? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BackgroundAdapter.BackgroundViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_background, parent, false)
        return BackgroundViewHolder(view)
    }


}
