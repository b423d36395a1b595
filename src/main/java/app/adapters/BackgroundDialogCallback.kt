/*
 * Dispatches to one of several callback bodies by caseId, casting the three untyped arguments and
 * the target to the types that case expects. Case 0 sends a chosen background model to a settings
 * dialog or back through BackgroundActivity.onBackgroundPicked. Case 1 applies a color or image
 * background to the animation editor, case 2 turns a seek bar value into a brush size, and case 3
 * builds and places a project options popup. Case 4 forwards a throwable, and any other case
 * releases a semaphore. If caseId does not match the real target or arguments, the first failing
 * cast throws ClassCastException.
 */
package app.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import app.ads.AdsHelper
import app.ads.RewardHelper
import app.animation.rewards.ActivityCallback
import app.animation.rewards.PopupDismissListener
import app.gallery.MyPjOptionsClickListener
import app.gallery.MyProjectFragment
import createanim.listeners.ImageLoadListener
import app.editor.options.SettingsDialogFragment
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.BackgroundModel
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.CoroutineContext

/**
 * The receiver and case are fixed at construction, so whoever creates this object must pick a
 * caseId that matches both the target's type and the order in which its caller passes arguments.
 */
class BackgroundDialogCallback(val target: Any, val caseId: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0 -> {
                // Casting p1 smart-casts it for the rest of the branch; the Bitmap and Int casts
                // only check types, and those values are not used below.
                p1 as BackgroundModel
                p2 as Bitmap
                p3 as Int

                val activity = target as BackgroundActivity

                if (activity.isGalleryTab) {
                    // bg_img!! throws NullPointerException for a model with no image. Only a path
                    // without an http prefix builds a new dialog; for a URL any existing
                    // settingsDialog is reused, and if there is none nothing is shown.
                    if (!p1.bg_img!!.startsWith("http")) {
                        val pathDefaultValue = p1.bg_img
                        activity.settingsDialog = SettingsDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("option_select", "canvas_size_background")
                                putString("option_bg_path", pathDefaultValue ?: "")
                                putString("option_value_default", "")
                            }
                        }
                    }
                    activity.settingsDialog?.let {
                        // The callback is attached before show, so a pick made in the dialog
                        // reaches GalleryPickCallback case 0, which reports the path, dismisses
                        // the dialog and closes this screen.
                        it.onImageSelected = GalleryPickCallback(activity, 0)

                        it.show(
                            activity.supportFragmentManager,
                            activity.settingsDialog?.tag
                        )
                    }
                } else {
                    // A null bg_img skips the report, but the screen still closes; the listener
                    // gets 0 and the label "for you".
                    p1.bg_img?.let {
                        BackgroundActivity.onBackgroundPicked?.invoke(
                            it, 0, "for you"
                        )
                    }
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            1 -> {
                // p1 is a file path or URL, and an empty string means plain color; p2 is the ARGB
                // color int; p3 is the background type saved at the end.
                p1 as String
                p2 as Int
                p3 as String
                val activity = target as CreateAnimActivity
                // Stored before branching because the empty-path branch paints from selectedColor.
                activity.selectedColor = p2
                Log.d("zzzzzzzzzzzz", "colorPicked1: ${activity.selectedColor}")
                g_2.p(activity.binding.ivBackground)
                g_2.o(activity.binding.addBgView)

                if (p1.isEmpty()) {
                    // Eight hex digits keep the alpha, for example opaque red -65536 becomes
                    // "#FFFF0000", which parseColor turns back into the same int.
                    val colorCode = String.format("#%08X", activity.selectedColor)
                    val parsedColor = Color.parseColor(colorCode)

                    // A 512x512 bitmap filled with the color is saved to cache as "bg_selected",
                    // so a solid color ends up as a file path like any other background, and the
                    // view decodes it back from that path.
                    val bitmap: Bitmap = Bitmap.createBitmap(
                        512,
                        512,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    paint.color = parsedColor
                    canvas.drawRect(0f, 0f, 512f, 512f, paint)
                    Log.d("zzzzzzzzzzzz", "colorPicked2: ${activity.selectedColor}")
                    Log.d("zzzzzzzzzzzz", "colorPicked2: $colorCode")

                    activity.selectedBgPath = activity.saveBitmapToCache(bitmap, "bg_selected")
                    activity.binding.ivBackground.setImageBitmap(
                        BitmapFactory.decodeFile(activity.selectedBgPath)
                    )
                } else if (!p1.startsWith("http")) {
                    // For a local file the path is stored as given; decodeFile returns null for an
                    // unreadable file, which leaves the view without an image.
                    activity.selectedBgPath = p1
                    activity.binding.ivBackground.setImageBitmap(
                        BitmapFactory.decodeFile(p1)
                    )
                } else {
                    // A remote URL loads asynchronously into ImageLoadListener case 0, and this
                    // branch does not change selectedBgPath.
                    Glide.with(activity).asBitmap()
                        .load(p1).into(
                            ImageLoadListener(activity, 0)
                        )
                }
                // bgType is set on all three paths, even before a remote load has finished.
                activity.bgType = p3
            }
            2 -> {
                p1 as SeekBar
                p2 as Int
                p3 as Boolean

                // Progress is scaled by 100, so progress 35 gives 0.35f; the boolean argument is
                // not used.
                val bValue = p2 / 100f
                val activity = target as CustomizeActivity
                // When brushSettings is null the size is not set, but the frame list is still
                // fully refreshed.
                activity.binding.currentDrawView.brushSettings?.setBrushSize(activity.brushType, bValue)
                activity.frameAdapter.notifyDataSetChanged()
            }
            3 -> {
                p1 as String
                p2 as Int
                p3 as View

                val fragment = target as MyProjectFragment
                // Recorded before the visibility check, so it changes even when no popup is built.
                fragment.selectedIndex = p2
                if (!fragment.isDialogVisible) {
                    val context = fragment.requireContext()

                    // Create inflater for the popup layout
                    val inflater =
                        LayoutInflater.from(context)

                    // Inflate the popup layout
                    val popupView = inflater.inflate(R.layout.layout_share_option_mypj, null)

                    // Create a new PopupWindow instance
                    // Set `focusable` to true to make it close when the user clicks outside of it
                    val popupWindow =
                        PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
                    // Set as soon as the popup exists; the PopupDismissListener with case 2,
                    // registered at the end of this branch, is called when it is dismissed.
                    fragment.isPopupVisible = true
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Transparent background

                    // Measure the height of the popup view
                    popupView.measure(
                        android.view.View.MeasureSpec.UNSPECIFIED,
                        android.view.View.MeasureSpec.UNSPECIFIED
                    )
                    // Measuring with UNSPECIFIED gives the popup's natural height before it is
                    // laid out, which the above-or-below choice needs.
                    val popupHeight = popupView.measuredHeight

                    // Get the location of the clicked view
                    val location = IntArray(2)
                    p3.getLocationInWindow(location)
                    val viewTop = location[1]

                    // Calculate the height of the screen and available space below the clicked view
                    val screenHeight = fragment.binding.root.height
                    // Space below is the root height minus the tapped view's bottom edge. With
                    // root 2000, top 1500 and height 100, 400 remains, so a 450-high popup goes
                    // above at y = 1050.
                    val totalHeightOfScreen = screenHeight - (viewTop + p3.height)
                    val rootView = fragment.view

                    // Show the popup window after the view is laid out
                    p3.post {
                        val x = location[0]
                        val y =
                            if (totalHeightOfScreen >= popupHeight) {
                                // Show below the clicked view if there is enough space
                                viewTop + p3.height
                            } else {
                                // If not enough space below, place it above the clicked view
                                viewTop - popupHeight
                            }

                        // Any exception from showing or updating is printed and not rethrown, so
                        // the popup may simply not appear.
                        try {
                            // Show or update the popup window with calculated coordinates
                            if (!popupWindow.isShowing) {
                                popupWindow.showAtLocation(
                                    rootView,
                                    Gravity.NO_GRAVITY,
                                    x,
                                    y
                                )
                            } else {
                                // The popup is created just above, so this update path is taken
                                // only if it is already showing when the post runs.
                                popupWindow.update(
                                    x,
                                    y,
                                    popupWindow.width,
                                    popupWindow.height
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val tvRename = popupView.findViewById<LinearLayout>(R.id.tv_rename)
                    val llShare = popupView.findViewById<LinearLayout>(R.id.ll_share)
                    val llEdit = popupView.findViewById<LinearLayout>(R.id.ll_edit)
                    val llRemove = popupView.findViewById<LinearLayout>(R.id.ll_remove)
                    val iconRewardShare = popupView.findViewById<ImageView>(R.id.icon_share_g)
                    val iconRewardEdit = popupView.findViewById<ImageView>(R.id.icon_edit)

                    // The share reward icon is hidden once its pass flag is set, or when the ad
                    // condition for "rewarded_share" fails.
                    if (AdsHelper.allRewardsPassed(listOf("isPassRewardShareMyPj")) || !Admob.getInstance().checkCondition(
                            fragment.activity,
                            "rewarded_share"
                        )
                    ) {
                        RewardHelper.hideView(iconRewardShare)
                    }

                    // The edit row's icon uses the download pass flag together with the same
                    // "rewarded_share" condition.
                    if (AdsHelper.allRewardsPassed(listOf("isPassRewardDownloadMyPj")) || !Admob.getInstance().checkCondition(
                            fragment.activity,
                            "rewarded_share"
                        )
                    ) {
                        RewardHelper.hideView(iconRewardEdit)
                    }

                    // The fragment-wide flag is set only when both flags have passed, and nothing
                    // here clears it.
                    if (AdsHelper.allRewardsPassed(listOf("isPassRewardShareMyPj", "isPassRewardDownloadMyPj"))) {
                        AdsHelper.passRewardFlags.put("isPassAllRewardMyPjFragment", true)
                    }

                    // Option modes: 1 rename, 0 remove, and each reward row runs the action its
                    // reward icon belongs to: llShare (share reward) shares (3), llEdit (download
                    // reward) downloads (2).
                    tvRename.setOnClickListener(
                        MyPjOptionsClickListener(fragment, popupWindow, 1)
                    )
                    llShare.setOnClickListener(
                        MyPjOptionsClickListener(fragment, popupWindow, 3)
                    )
                    llEdit.setOnClickListener(
                        MyPjOptionsClickListener(fragment, popupWindow, 2)
                    )
                    llRemove.setOnClickListener(
                        MyPjOptionsClickListener(fragment, popupWindow, 0)
                    )

                    // Setting `OnDismissListener` to detect when the popup is hidden

                    popupWindow.setOnDismissListener(
                        PopupDismissListener(fragment, 2)
                    )
                }
            }
            4 -> {
                // Only the throwable is forwarded; the context cast only checks the type, and null
                // is accepted.
                p1 as Throwable
                p3 as CoroutineContext?
                (target as ActivityCallback).invoke(
                    p1
                )
            }
            else -> {
                // The casts accept null and only check types; the only effect is releasing one
                // permit on the semaphore.
                p1 as Throwable?
                p2 as Unit?
                p3 as CoroutineContext?
                (target as Semaphore).release()
            }
        }
    }
}
