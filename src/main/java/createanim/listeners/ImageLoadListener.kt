/*
 * Receives a bitmap loaded by Glide for the create screen and stores it in that activity. Each
 * result is first written to the cache under name. It then either becomes the background shown on
 * screen and recorded in selectedBgPath, or it joins the selectedImages frame list.
 */
package createanim.listeners

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity

/**
 * Glide target on the create screen. Kind 0: a remote background, saved to the cache as the
 * selected background and shown. Kind 1: a template frame called name, saved to the cache and
 * added to selectedImages.
 */
class ImageLoadListener(
    private val activity: CreateAnimActivity,
    private val kind: Int,
    private val name: String = "bg_selected"
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (kind == 0) {
            activity.selectedBgPath = activity.saveBitmapToCache(resource, name)
            activity.binding.ivBackground.setImageBitmap(resource)
            g_2.p(activity.binding.ivBackground)
        } else {
            // Any kind other than 0 lands here, and each ready bitmap adds one more cache path to
            // selectedImages.
            activity.selectedImages.add(activity.saveBitmapToCache(resource, name))
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
