/*
 * Holds one gallery row's views, looked up by id from the inflated item layout once, when the
 * holder is created.
 */
package app.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.R

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById(R.id.tv_name_my_pj)

    init {
        // this label is looked up but not kept
        val numberText: TextView = itemView.findViewById(R.id.tv_number)
    }

    val thumbView: ImageView = itemView.findViewById(R.id.iv_animation_my_pj)
    @JvmField val videoView: VideoView = itemView.findViewById(R.id.vv_animation_my_pj)
    val menuButton: ImageView = itemView.findViewById(R.id.iv_menu_list)
}
