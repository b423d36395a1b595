/*
 * Builds one of two popups depending on the constructor: a rename box with a text field, or a
 * preview of a saved file that shows a GIF or plays a video next to save, share and TikTok icons.
 * Both inflate their layout and fail fast if a required view is missing. Both stretch the window
 * to full width with a transparent background and load a native ad into their ads container. The
 * fields `extra` and `target` keep whatever the running constructor was given.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.gallery.MediaActionRunnable
import app.prefs.LanguagePrefs
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.R
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import java.io.File

class MediaDialog : Dialog {
    /**
     * Holds the rename function or the TikTok runnable, depending on the constructor.
     */
    val extra: Function<*>
    val target: Any

    /**
     * Rename popup. `str` prefills the field. Rename passes the current text to `onRename`,
     * empty text included, and Cancel passes nothing.
     */
    constructor(fragmentActivity: FragmentActivity, str: String, onRename: (String) -> Unit) : super(fragmentActivity) {
        this.extra = onRename
        // Inflated without a parent; the root must be a ConstraintLayout or the cast below throws.
        val inflate = layoutInflater.inflate(R.layout.dialog_media_rename, null as ViewGroup?, false)
        val i2 = R.id.edtName
        val editText = inflate.findViewById<EditText>(i2)
        if (editText == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i2)}")
        }
        val i3 = R.id.flAdsContainer
        val frameLayout = inflate.findViewById<FrameLayout>(i3)
        if (frameLayout == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i3)}")
        }
        val i4 = R.id.tvCancel
        val textView = inflate.findViewById<TextView>(i4)
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i4)}")
        }
        val i5 = R.id.tvRename
        val textView2 = inflate.findViewById<TextView>(i5)
        if (textView2 == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i5)}")
        }
        val constraintLayout = inflate as ConstraintLayout
        // In this variant `target` holds the dialog's root view. In the preview variant it holds
        // the second runnable.
        this.target = constraintLayout
        LanguagePrefs.applyLanguage(getContext())
        setContentView(constraintLayout)
        val window = getWindow()
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The native ad is tied to the activity as its lifecycle owner.
        AdsHelper.createNativeManager(fragmentActivity, fragmentActivity, frameLayout, "native_popup", "native_popup", "native_popup", "native_popup", R.layout.layout_native_card_unified, R.layout.shimmer_unified_container, R.layout.layout_native_card_unified)
        editText.setText(str)
        textView.setOnClickListener {
            this.dismiss()
        }
        textView2.setOnClickListener {
            onRename.invoke(editText.text.toString())
            this.dismiss()
        }
    }

    /**
     * Preview popup for the file at path `str`. `tiktokAction` is kept in `extra` and `saveAction`
     * in `target`.
     */
    constructor(fragmentActivity: FragmentActivity, str: String, tiktokAction: MediaActionRunnable, saveAction: MediaActionRunnable) : super(fragmentActivity) {
        this.extra = tiktokAction
        this.target = saveAction
        val inflate: View = layoutInflater.inflate(R.layout.dialog_media_preview, null as ViewGroup?, false)
        val i2 = R.id.flAdsContainer
        val frameLayout = inflate.findViewById<FrameLayout>(i2)
        if (frameLayout == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i2)}")
        }
        val i3 = R.id.ivImage
        val imageView = inflate.findViewById<ImageView>(i3)
        if (imageView == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i3)}")
        }
        val i4 = R.id.ivSave
        val imageView2 = inflate.findViewById<ImageView>(i4)
        if (imageView2 == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i4)}")
        }
        val i5 = R.id.ivShare
        val imageView3 = inflate.findViewById<ImageView>(i5)
        if (imageView3 == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i5)}")
        }
        val i6 = R.id.ivShareFacebook
        val ivShareFacebook = inflate.findViewById<ImageView>(i6)
        if (ivShareFacebook == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i6)}")
        }
        val i9 = R.id.ivShareTiktok
        val ivShareTiktok = inflate.findViewById<ImageView>(i9)
        if (ivShareTiktok == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i9)}")
        }
        // The ads layout is only checked for presence; no reference to it is kept.
        val i7 = R.id.layoutAds
        if (inflate.findViewById<RelativeLayout>(i7) == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i7)}")
        }
        val i8 = R.id.videoView
        val videoView = inflate.findViewById<VideoView>(i8) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i8)}")
        val constraintLayout = inflate as ConstraintLayout
        LanguagePrefs.applyLanguage(getContext())
        setContentView(constraintLayout)
        val window = getWindow()
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The Facebook share icon hides when the share reward has already been passed or the
        // rewarded_share condition is not met.
        if (AdsHelper.allRewardsPassed(listOf("isPassRewardShareMyPj")) || !Admob.getInstance().checkCondition(fragmentActivity, "rewarded_share")) {
            RewardHelper.hideView(ivShareFacebook)
        }
        // The ivShare icon hides when the download reward flag has passed or the same
        // rewarded_share condition fails.
        if (AdsHelper.allRewardsPassed(listOf("isPassRewardDownloadMyPj")) || !Admob.getInstance().checkCondition(fragmentActivity, "rewarded_share")) {
            RewardHelper.hideView(imageView3)
        }
        // When both flags report passed, the shared passRewardFlags map records
        // isPassAllRewardMyPjFragment as true.
        if (AdsHelper.allRewardsPassed(listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj"))) {
            AdsHelper.passRewardFlags["isPassAllRewardMyPjFragment"] = true
        }
        AdsHelper.createNativeManager(fragmentActivity, fragmentActivity, frameLayout, "native_popup", "native_popup", "native_popup", "native_popup", R.layout.layout_native_card_unified, R.layout.shimmer_unified_container, R.layout.layout_native_card_unified)
        g_2.x(ivShareTiktok) {
            tiktokAction.invoke()
        }
        g_2.x(imageView2) {
            saveAction.invoke()
        }
        // Nothing is loaded when the path does not exist, but the popup still opens with its ad
        // and icons.
        val file = File(str)
        if (file.exists()) {
            val absolutePath = file.getAbsolutePath()
            // GIF files are shown in the image view, anything else plays in the video view
            if (absolutePath.endsWith("gif", false)) {
                g_2.p(imageView)
                g_2.o(videoView)
                // Glide's asGif decodes the file as an animated GIF into the image view.
                Glide.with(getContext()).asGif().load(str).into(imageView)
            } else {
                g_2.o(imageView)
                g_2.p(videoView)
                // The plain file path is parsed directly as a Uri.
                videoView.setVideoURI(Uri.parse(str))
                // Restarting on each completion makes the video loop.
                videoView.setOnCompletionListener {
                    videoView.start()
                }
                videoView.start()
            }
        }
    }

}
