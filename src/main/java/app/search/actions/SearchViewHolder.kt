/*
 * View holder for a search row. It looks up the title text (R.id.tv) and the icon (R.id.ic_back)
 * once, when the holder is created, so each bind can reuse them.
 */
package app.search.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.R

class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tv)
    val iconView: ImageView = view.findViewById(R.id.ic_back)
}
