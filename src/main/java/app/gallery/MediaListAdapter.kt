/*
 * Binds a list of animation file paths to gallery rows. Each row shows the file name without its
 * extension and reports taps and menu presses with its path and position. It plays the file in a
 * VideoView when the path ends in mp4, and otherwise loads it with Glide as a GIF.
 */
package app.gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BackgroundDialogCallback
import animation.category.CategoryClickAction
import com.midaren.drawanimation.animationcreator.R
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import java.io.File
import java.util.ArrayList

class MediaListAdapter(
    val activity: FragmentActivity,
    val listPath: ArrayList<String>,
    val listener: CategoryClickAction,
    val callBack: BackgroundDialogCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listPath.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MediaViewHolder
        val path = listPath[position]
        var name = File(path).nameWithoutExtension
        holder.nameText.text = name
        // The lambda captures the path and position of this bind.
        holder.itemView.setOnClickListener {
            listener.invoke(path, position)
        }
        // Forwards path, position and the lambda's own argument to callBack.
        g_2.x(holder.menuButton) {
            callBack.invoke(path, position, it)
        }
        // The text after the last dot is compared ignoring case: clip.MP4 counts as video,
        // anim.gif does not, and a name with no dot is compared whole.
        val isVideo =
            (listPath[position].split(".").last().equals(
                "mp4",
                true
            ))
        val thumbImage = holder.thumbView
        val videoView = holder.videoView
        if (isVideo) {
            g_2.p(videoView)
            g_2.o(thumbImage)
            videoView.setVideoURI(Uri.parse(listPath[position]))
            videoView.setOnPreparedListener(MediaPreparedListener(holder))
            videoView.setOnCompletionListener(MediaCompletionListener())
        } else {
            g_2.o(videoView)
            g_2.p(thumbImage)
            // Every non-mp4 path, whatever its extension, is loaded as a GIF.
            Glide.with(activity)
                .asGif()
                .load(listPath[position])
                .into(thumbImage)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_template_gallery, parent, false)
        return MediaViewHolder(view)
    }
}
