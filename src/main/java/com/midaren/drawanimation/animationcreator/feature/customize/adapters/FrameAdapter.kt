/*
 * Lists animation frames together with an add-frame row, choosing the row type by whether a
 * FrameModel's id is null. Frame rows show the bitmap, a 1-based number and a selection mark, and
 * they report clicks and long clicks through nullable callbacks. The add row forwards to
 * addFrameCallBack and shows the ivIsdow mark when the list holds more than six entries and
 * isShowReward is true. Each callback is read when its event fires, so it can be assigned after
 * binding.
 */
package com.midaren.drawanimation.animationcreator.feature.customize.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.databinding.ViewholderAddFrameBinding
import com.midaren.drawanimation.animationcreator.databinding.ViewholderFrameBinding
import com.midaren.drawanimation.animationcreator.model.FrameModel

import androidx.core.content.ContextCompat
import com.facebook.appevents.g_2

class FrameAdapter(
    val context: Context,
    private val items: ArrayList<FrameModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var addFrameCallBack : (()->Unit)? =null
    var onFrameClick : ((item:FrameModel,pos:Int)->Unit)? =null
    var onFrameLongClick : ((item:FrameModel,view:View)->Unit)? =null
    var isShowReward:Boolean =true

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 0 means an add-frame row (id null) and 1 means a frame row. onCreateViewHolder uses this
     * same mapping, and onBindViewHolder casts the holder by the same null test.
     */
    override fun getItemViewType(position: Int): Int {
        if(items[position].id == null){
            return 0
        }else{
            return 1
        }

    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if(item.id!=null){
            val binding = (vh as FrameViewHolder).binding

            binding.ivFrame.setImageBitmap(item.frameBm)
            if(item.isSelected)
                binding.ivCurrent.visibility =View.VISIBLE
            else
                binding.ivCurrent.visibility =View.GONE

            // The number is position plus one, so position 0 shows 1, and it changes only when the
            // row is rebound.
            binding.tvFrameCount.text =(position+1).toString()
            binding.tvFrameCount.setTextColor(if (item.isSelected) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.Color_758690))

            binding.root.setOnClickListener {
                // Passes the position captured at bind time, so it no longer matches if rows move
                // without a rebind.
                onFrameClick?.invoke(item, position)
            }
            binding.root.setOnLongClickListener { view ->
                onFrameLongClick?.invoke(item,view)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }else{
            val binding = (vh as AddFrameViewHolder).binding

            g_2.x(binding.root) { addFrameCallBack?.invoke() }

            // items.size counts every entry, including any add row. With 7 entries and
            // isShowReward true the mark shows; with 6 entries it stays hidden.
            if(items.size >6&&isShowReward) {
                binding.ivIsdow.visibility = View.VISIBLE
            }else{
                binding.ivIsdow.visibility = View.GONE

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType==1){
            val binding = ViewholderFrameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return FrameViewHolder(binding)
        }else{
            val binding = ViewholderAddFrameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return AddFrameViewHolder(binding)
        }

    }

    class FrameViewHolder(val binding: ViewholderFrameBinding) :RecyclerView.ViewHolder(binding.root)
    class AddFrameViewHolder(val binding: ViewholderAddFrameBinding) :RecyclerView.ViewHolder(binding.root)
}
