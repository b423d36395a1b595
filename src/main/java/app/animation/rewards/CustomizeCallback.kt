/*
 * Handles three kinds of result from the customize editor, chosen by mode. Mode 0 treats the value
 * as a back press and opens a confirm-quit dialog. Mode 1 applies an Int color to the swatch and
 * the current brush. Any other mode treats the value as a sticker bitmap and switches the canvas
 * to sticker drawing. The value arrives untyped, so each branch casts it and throws
 * ClassCastException on the wrong type. The binding is read from the activity on each access, so
 * the activity must have set it before invoke runs.
 */
package app.animation.rewards

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.databinding.ActivityCustomizeBinding
import app.dialog.ActionClickListener
import app.dialog.AppDialog
import app.prefs.LanguagePrefs
import app.ui.ClickListener

class CustomizeCallback(
    private val activity: CustomizeActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    private val binding: ActivityCustomizeBinding
        get() = activity.binding

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // back pressed: ask before leaving the editor
                value as OnBackPressedCallback
                val action = CustomizeRewardAction(activity, 2)
                val dialog = AppDialog(activity)
                val dialogView = dialog.layoutInflater.inflate(R.layout.dialog_confirm_quit, null, false)
                // Fails fast with the resource name of the missing id, so a layout without
                // tv_cancel or tv_delete crashes here rather than at a later null view access.
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                )
                val btnConfirm = app.binding.ViewBindings.findChildViewById<TextView>(R.id.tv_cancel, dialogView)
                    ?: missingView(R.id.tv_cancel)
                val btnCancel = app.binding.ViewBindings.findChildViewById<TextView>(R.id.tv_delete, dialogView)
                    ?: missingView(R.id.tv_delete)
                val root = dialogView as ConstraintLayout
                LanguagePrefs.applyLanguage(activity)
                dialog.setContentView(root)
                // The window can be null, so full width, wrap height, centering and the
                // transparent background are applied only when it exists. The transparent drawable
                // replaces the default dialog background, so only the inflated layout is drawn.
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialogWindow.setGravity(Gravity.CENTER)
                    dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // tv_cancel runs CustomizeRewardAction mode 2 through ActionClickListener together
                // with the dialog; tv_delete gets ClickListener mode 3.
                btnConfirm.setOnClickListener(ActionClickListener(0, action, dialog))
                btnCancel.setOnClickListener(ClickListener(dialog, 3))
                dialog.show()
                Unit
            }

            1 -> {
                val color = value as Int
                binding.ivColor.setImageDrawable(ColorDrawable(color))
                // brushSettings is read with a safe call, so when it is null only the swatch
                // changes. The adapter refresh afterwards rebinds every frame item.
                binding.currentDrawView.brushSettings?.setColor(color)
                activity.frameAdapter.notifyDataSetChanged()
                Unit
            }

            else -> {
                val bitmap = value as Bitmap
                // brushType and the tool are set before updateBrushControls, so the controls are
                // rebuilt for the sticker type. The sticker popup is closed with a safe call
                // because it may be absent.
                activity.brushType = 13
                binding.toolView.selectTool(4)
                binding.currentDrawView.setStickerBm(bitmap)
                activity.stickerPopup?.dismiss()
                activity.updateBrushControls()
                Unit
            }
        }
    }
}
