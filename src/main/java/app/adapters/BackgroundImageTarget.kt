/*
 * Connects one background cell's image load to its click handling. This target and
 * BackgroundItemClickListener hold the same ObjectRef, so the bitmap stored by onResourceReady is
 * the one a later click forwards.
 */
package app.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.g_2
import kotlin.jvm.internal.Ref

/**
 * Glide target of a background cell: shows the bitmap, keeps it in `loaded` for the cell's click
 * listener and hides the spinner. Until the load finishes `loaded` stays null.
 */
class BackgroundImageTarget(
    private val kind: Int,
    private val holder: BackgroundViewHolder,
    private val loaded: Ref.ObjectRef<Bitmap?>
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        holder.imageView.setImageBitmap(resource)
        loaded.element = resource
        g_2.o(holder.progressBar)
    }

    /**
     * Nothing is released here, so the ImageView and the shared ref keep the last bitmap after the
     * target is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
