/*
 * Binds a list of file paths to rows, each showing the file's name and a preview. onBindViewHolder
 * reads the path at the row's position, sets the name and attaches both callbacks with that path
 * and position. It then picks the preview by extension: mp4 paths go to the VideoView, and every
 * other path is loaded into the ImageView with Glide as a GIF. listPath is read on each bind, so a
 * row shows the list as it stands when that row is bound.
 */
package com.midaren.drawanimation.animationcreator.feature.myproject

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.R

import com.bumptech.glide.Glide
import com.facebook.appevents.g_2

import java.io.File

class MyprojectAdapter(
    var context: Context,
    private var listPath: ArrayList<String>,
    private val onClickAnm: (String, Int) -> Unit,
    private val onClickMenu: (String, Int, View) -> Unit
) :
    RecyclerView.Adapter<MyprojectAdapter.MyprojectViewHolder>() {


    class MyprojectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_name_my_pj)
        val number_frame: TextView = itemView.findViewById(R.id.tv_number)
        val img_gif: ImageView = itemView.findViewById(R.id.iv_animation_my_pj)
        val videoview: VideoView = itemView.findViewById(R.id.vv_animation_my_pj)
        val dot_menu: ImageView = itemView.findViewById(R.id.iv_menu_list)
    }


    override fun getItemCount(): Int {
        return listPath.size
    }

    override fun onBindViewHolder(holder: MyprojectViewHolder, position: Int) {
        val path_item = listPath[position]

        // nameWithoutExtension drops the folders and the last extension, so /x/walk.gif is shown
        // as walk.
        holder.name.text = File(path_item).nameWithoutExtension

        holder.itemView.setOnClickListener {
            onClickAnm(path_item, position)
        }
        g_2.x(holder.dot_menu) {
            // The value handed to this callback may be null, and onClickMenu runs only when it is
            // not null, receiving this row's path and position along with it.
            if (it != null) {
                onClickMenu(path_item, position, it)
            }
        }

        // mp4 files play in the VideoView, anything else is shown as an image
        var extension = listPath[position].split(".").last()
        // The text after the last dot is compared ignoring case, so clip.MP4 takes this branch. A
        // path with no dot yields the whole path and falls to the image branch.
        if (extension.equals("mp4", true)) {
            g_2.p(holder.videoview)
            g_2.o(holder.img_gif)
            val path: Uri = Uri.parse(listPath[position])
            holder.videoview.setVideoURI(path)
            // Playback starts once the video is prepared, and the completion listener starts the
            // player again, so the clip loops while the row is bound.
            holder.videoview.setOnPreparedListener{
                holder.videoview.start()
            }
            holder.videoview.setOnCompletionListener {
                it?.start()
            }
        } else {

            // g_2.p and g_2.o get the same two views as in the mp4 branch, but swapped.
            g_2.o(holder.videoview)
            g_2.p(holder.img_gif)
            val imageURI = listPath[position]
            Glide.with(context).asGif().load(imageURI).into(holder.img_gif)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyprojectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_myproject, parent, false)
        return MyprojectViewHolder(view)
    }


}
