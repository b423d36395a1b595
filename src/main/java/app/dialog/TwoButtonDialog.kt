/*
 * Shows a cancel/OK confirmation that runs the given action only when OK is tapped and then
 * dismisses; Cancel just dismisses. The layout is inflated and checked for both text views before
 * the content is set, and the window is stretched to full width with a transparent background.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.LanguagePrefs
import com.midaren.drawanimation.animationcreator.R

/**
 * `tag` records which constructor built the dialog: 0 is the cancel/ok confirmation.
 */
class TwoButtonDialog : Dialog {
    val tag: Int
    val extra: Any

    constructor(context: Context, actionSupplier: () -> Unit) : super(context) {
        // The only constructor shown sets tag to 0.
        tag = 0
        extra = actionSupplier
        val inflate = layoutInflater.inflate(R.layout.dialog_two_button, null as ViewGroup?, false)
        val i2 = R.id.tvCancel
        val cancelTxt = inflate.findViewById<TextView>(i2)
                ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i2)}")
        val i3 = R.id.okTxt
        val okTxt = inflate.findViewById<TextView>(i3)
                ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i3)}")
        val constraintLayout = inflate as ConstraintLayout
        LanguagePrefs.applyLanguage(context)
        setContentView(constraintLayout)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        cancelTxt.setOnClickListener {
            dismiss()
        }
        okTxt.setOnClickListener {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            actionSupplier.invoke()
            dismiss()
        }
    }

    override fun onBackPressed() {
        // Every tag, including 0, falls through to the default back handling, which cancels the
        // dialog when it is cancelable.
        when (tag) {
            else -> super.onBackPressed()
        }
    }
}
