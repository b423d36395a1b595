package app.animation.rewards

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import app.databinding.CustomizeBinding
import app.dialog.ActionClickListener
import app.dialog.AppDialog
import app.prefs.LanguagePrefs
import app.ui.ClickListener

/**
 * mode 0 asks for confirmation on back press, mode 1 applies a picked color, and any other mode
 * places a sticker bitmap.
 */
class CustomizeCallback(
    private val activity: CustomizeActivity,
    private val mode: Int
) : Function1<Any?, Any> {
    private val binding: CustomizeBinding
        get() = activity.binding as CustomizeBinding

    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                // back pressed: ask before leaving the editor
                value as OnBackPressedCallback
                val action = CustomizeRewardAction(activity, 2)
                val dialog = AppDialog(activity)
                val dialogView = dialog.layoutInflater.inflate(2131492943, null, false)
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                )
                val btnConfirm = com.bumptech.glide.c_2.l<TextView>(2131297295, dialogView)
                    ?: missingView(2131297295)
                val btnCancel = com.bumptech.glide.c_2.l<TextView>(2131297300, dialogView)
                    ?: missingView(2131297300)
                val root = dialogView as ConstraintLayout
                LanguagePrefs.setup(activity)
                dialog.setContentView(root)
                val dialogWindow = dialog.window
                // When the dialog has no window, its layout, gravity and background keep their
                // defaults.
                if (dialogWindow != null) {
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialogWindow.setGravity(Gravity.CENTER)
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                btnConfirm.setOnClickListener(ActionClickListener(0, action, dialog))
                btnCancel.setOnClickListener(ClickListener(dialog, 3))
                dialog.show()
                Unit
            }

            1 -> {
                // value is a color int. The preview swatch and the brush get the same value, so
                // they stay in step.
                val color = value as Int
                binding.currentColor.setImageDrawable(ColorDrawable(color))
                // If the drawing view has no brushSettings yet, only the preview changes.
                binding.drawingView.brushSettings?.setColor(color)
                activity.frameAdapter.notifyDataSetChanged()
                Unit
            }

            else -> {
                val bitmap = value as Bitmap
                // brushType 13 and palette slot 3 are set together before updateBrushControls
                // runs.
                activity.brushType = 13
                binding.pallate.itemSelected(3)
                binding.drawingView.setStickerBm(bitmap)
                activity.stickerPopup?.dismiss()
                activity.updateBrushControls()
                Unit
            }
        }
    }
}
