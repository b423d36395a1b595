/*
 * Holds the views of one language row as lateinit fields that must be assigned before any read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Row holder of the settings language list (MultiViewAdapter mode 2, layout onboarding_item). */
class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var check: ImageView
    lateinit var nameText: TextView
    lateinit var container: View
    lateinit var flag: ImageView
    lateinit var divider: View
}
