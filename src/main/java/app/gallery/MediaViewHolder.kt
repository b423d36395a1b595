package app.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every lookup must find its view: the properties are non-null, so a missing id fails holder
     * construction.
     */
    val nameText: TextView = itemView.findViewById(2131297322)

    init {
        // this label is looked up but not kept
        val chatText: TextView = itemView.findViewById(2131297324)
    }

    val thumbView: ImageView = itemView.findViewById(2131296644)
    @JvmField val videoView: VideoView = itemView.findViewById(2131297377)
    val shareButton: ImageView = itemView.findViewById(2131296666)
}
