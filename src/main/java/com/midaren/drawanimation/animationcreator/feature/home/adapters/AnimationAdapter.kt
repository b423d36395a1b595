/*
 * Binds AnimationModel rows: the name, a thumbnail fetched with Glide, and a lock icon driven by
 * hasAds. Each view holder keeps its current Glide target, so a rebind cancels the earlier request
 * before starting its own. updateList swaps in another list, and every item action ends with a
 * full rebind.
 */
package com.midaren.drawanimation.animationcreator.feature.home.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.g_2

/**
 * getItemCount and onBindViewHolder read only items.
 */
class AnimationAdapter(
    private var items: List<AnimationModel>,
    private var listBackup: List<AnimationModel>,
    private val onClickAnm: (model: AnimationModel, position: Int) -> Unit,
    var context: Context
) :
    RecyclerView.Adapter<AnimationAdapter.AnimationViewHolder>() {

    override fun getItemCount(): Int = items.size

    /** Shows another list (search results / suggestions). */
    fun updateList(list: List<AnimationModel>) {
        // The reference is replaced, not copied, so later changes to the caller's list show here
        // after a notify.
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AnimationViewHolder, position: Int) {
        val model = items[position]
        // The lambda passed to g_2.x captures the model and position as they were at bind time.
        // After onClickAnm it rebinds every row, so changes to hasAds show up.
        g_2.x(holder.itemView) {
            onClickAnm.invoke(model, position)
            notifyDataSetChanged()
        }
        // The thumbnail URL is built from model.thumbNail. onLoadCleared does nothing, so the last
        // bitmap stays on the ImageView.
        // The row's earlier load is cleared first, so it cannot land late on this model.
        Glide.with(context).clear(holder.target)
        // For thumbNail "a.png" the URL is SERVER_URL + "Theme/a.png".
        holder.target = Glide.with(context).asBitmap().load("${Constants.SERVER_URL}Theme/${model.thumbNail}").into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.img.setImageBitmap(resource)
            }
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
        holder.name.text = model.name
        // hasAds 0 shows the lock and 1 hides it; any other value keeps the recycled row's
        // visibility. When the condition fails, the model itself is set to 1, so any list sharing
        // that object sees it unlocked.
        if (Admob.getInstance().checkCondition(context, "reward_template")) {
            when (model.hasAds) {
                0 -> holder.lockIcon.visibility = View.VISIBLE
                1 -> holder.lockIcon.visibility = View.GONE
            }
        } else {
            holder.lockIcon.visibility = View.GONE
            model.hasAds = 1
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_animation, parent, false)
        return AnimationViewHolder(view)
    }

    class AnimationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val img: ImageView = view.findViewById(R.id.iv_animation)
        val lockIcon: ImageView = view.findViewById(R.id.iv_isdow)
        /**
         * Null until the first bind; after that it is the row's live request, which the next bind
         * clears.
         */
        var target: CustomTarget<Bitmap>? = null
    }

}
