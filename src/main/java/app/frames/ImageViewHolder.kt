package app.frames

import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.databinding.ViewholderStickerBinding

/** Sticker cell of MultiViewAdapter mode 1 (layout add_item). */
class ImageViewHolder(val binding: ViewholderStickerBinding) : RecyclerView.ViewHolder(binding.root)
