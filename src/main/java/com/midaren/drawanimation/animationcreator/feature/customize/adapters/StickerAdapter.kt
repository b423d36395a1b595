/*
 * Shows sticker images decoded from the app's assets using the paths in stickers, and hands the
 * Bitmap of a tapped row to stickerSelect.
 */
package com.midaren.drawanimation.animationcreator.feature.customize.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.databinding.ViewholderStickerBinding

class StickerAdapter(
    val stickers: ArrayList<String>,
    val context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var stickerSelect : ((bm:Bitmap)->Unit)? =null

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val sticker= stickers[position]
        val binding = (viewHolder as StickerViewHolder).binding
        // Each bind opens and decodes the asset again on the calling thread, and closes the stream
        // right after decoding.
        val stream = context.assets.open(sticker)
        val bm =  BitmapFactory.decodeStream(stream)
        stream.close()
        binding.ivSticker.setImageBitmap(bm)
        binding.root.setOnClickListener {
            // Sends the bitmap decoded in this bind, which is the same one the row displays.
            stickerSelect?.invoke(bm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewholderStickerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return StickerViewHolder(binding)
    }

    class StickerViewHolder(val binding: ViewholderStickerBinding): RecyclerView.ViewHolder(binding.root)
}
