/*
 * Looks up a background cell's image and spinner once, when the holder is created, so each bind
 * reuses them instead of searching the view tree.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.R

/** Background cell of MultiViewAdapter mode 0 (layout item_bg_animation): image and its spinner. */
class BackgroundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_background)
    val progressBar: ProgressBar = itemView.findViewById(R.id.loading)
}
