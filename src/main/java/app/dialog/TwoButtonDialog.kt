package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.util.ActionSupplier
import app.util.LanguagePrefs
import com.midaren.drawanimation.animationcreator.R

/**
 * `tag` records which constructor built the dialog. 0 is the cancel/ok confirmation, and 1 is the
 * themed variant, which sets no content of its own.
 */
class TwoButtonDialog : Dialog {
    val tag: Int
    val extra: Any

    constructor(context: Context, actionSupplier: ActionSupplier) : super(context) {
        tag = 0
        extra = actionSupplier
        val inflate = layoutInflater.inflate(2131492944, null as ViewGroup?, false)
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
            setLayout(-1, -2)
            setGravity(17)
            setBackgroundDrawable(ColorDrawable(0))
        }
        cancelTxt.setOnClickListener {
            dismiss()
        }
        okTxt.setOnClickListener {
            // OK runs the action before dismissing. Cancel only dismisses.
            actionSupplier.invoke()
            dismiss()
        }
    }

    /**
     * This constructor sets no content view and no listeners.
     */
    constructor(owner: com.facebook.login.h_2, fragmentActivity: FragmentActivity) : super(fragmentActivity, 2131952803) {
        tag = 1
        extra = owner
    }

    override fun onBackPressed() {
        when (tag) {
            1 -> {
                // The cast throws if `extra` has another type. Both branches end in the default
                // back handling.
                extra as com.facebook.login.h_2
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }
}
