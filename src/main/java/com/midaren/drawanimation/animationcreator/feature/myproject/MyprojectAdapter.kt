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

import f5.b_2

import fg.j_2
import fg.n_2

import java.io.File

/**
 * Each entry in listPath is a file path. The row's click and menu callbacks receive that path
 * together with the position it was bound at.
 */
class MyprojectAdapter(
    var context: Context,
    private var listPath: ArrayList<String>,
    private val onClickAnm: (String, Int) -> Unit,
    private val onClickMenu: (String, Int, View) -> Unit
) :
    RecyclerView.e<MyprojectAdapter.MyprojectViewHolder>() {


    class MyprojectViewHolder(itemView: View) : RecyclerView.a0(itemView) {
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

        // The row title comes from the File built from the path, not from the raw path string.
        holder.name.text = mf.k_2.K0(File(path_item))

        // The position is captured when the row is bound. If the list changes without a rebind,
        // the callback receives the old index.
        holder.itemView.setOnClickListener {
            onClickAnm(path_item, position)
        }
        b_2.d(holder.dot_menu) {
            // The menu callback fires only when a non-null view is passed in. The callback then
            // gets that view, for example as an anchor.
            if (it != null) {
                onClickMenu(path_item, position, it)
            }
        }

        // mp4 files play in the VideoView, anything else is shown as an image
        var mp_ai_1 = mf.p.V0(n_2.q1(listPath[position], arrayOf("."), 0, 6)) as String
        if (j_2.O0(mp_ai_1, "mp4", false)) {
            b_2.c(holder.videoview)
            b_2.b(holder.img_gif)
            val path: Uri = Uri.parse(listPath[position])
            holder.videoview.setVideoURI(path)
            holder.videoview.setOnPreparedListener{
                holder.videoview.start()
            }
            // Restarting on completion loops the clip for as long as the row stays bound.
            holder.videoview.setOnCompletionListener {
                it?.start()
            }
        } else {

            b_2.b(holder.videoview)
            b_2.c(holder.img_gif)
            val imageURI = listPath[position]
            com.bumptech.glide.b_2.e(context).b().y(imageURI).t(holder.img_gif)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyprojectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_myproject, parent, false)
        return MyprojectViewHolder(view)
    }


}
