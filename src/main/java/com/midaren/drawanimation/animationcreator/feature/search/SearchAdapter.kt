/*
 * Shows recent search keywords as rows, each with the keyword text and a delete icon. Callbacks
 * attached through g_2.x to those two views pass the row's keyword and position to onClickDel or
 * onClickTvSearch.
 */
package com.midaren.drawanimation.animationcreator.feature.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaren.drawanimation.animationcreator.R

import com.facebook.appevents.g_2

class SearchAdapter(
    private val itemList: List<String>,
    private val onClickTvSearch: (String, Int) -> Unit,
    private val onClickDel: (String, Int) -> Unit,
    var context: Context
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvItem: TextView = itemView.findViewById(R.id.tv_item)
        val ivDel: ImageView = itemView.findViewById(R.id.iv_del)

    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val keyword = itemList[position]
        holder.tvItem.text = keyword
        g_2.x(holder.ivDel) {
            // After onClickDel returns, notifyDataSetChanged binds every row again from itemList,
            // so the rows match whatever the list holds then.
            onClickDel(keyword, position)
            notifyDataSetChanged()
        }

        g_2.x(holder.tvItem) {
            // This callback only reports the keyword and its position; it leaves the list
            // unchanged.
            onClickTvSearch(keyword, position)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recently, parent, false)
        return SearchViewHolder(view)
    }


}
