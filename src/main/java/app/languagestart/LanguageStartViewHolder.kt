/*
 * Keeps the four views of a first-run language row; each lateinit field must be set before it is
 * read, or the access throws.
 */
package app.languagestart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Row holder of the first-run language list (MultiViewAdapter mode 3, layout language_start_item). */
class LanguageStartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var flag: ImageView
    lateinit var nameText: TextView
    lateinit var container: View
    lateinit var check: ImageView
}
