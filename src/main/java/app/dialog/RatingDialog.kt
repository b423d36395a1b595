/*
 * Builds the rating dialog from its binding when first created; the caller sets actionListener
 * before a tap, and the default listener does nothing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.midaren.drawanimation.animationcreator.databinding.DialogRatingAppBinding

/**
 * Star-rating dialog (dialog_rating_app). "Rate us" hands the chosen star count to actionListener
 * and closes; "Not now" closes.
 */
class RatingDialog(activity: Activity) : Dialog(activity) {
    var actionListener: (Int) -> Unit = {}
    private val binding = DialogRatingAppBinding.inflate(activity.layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnRateUs.setOnClickListener {
            // The bar's float rating is truncated, so 3.5 stars is reported as 3.
            actionListener.invoke(binding.rtb.rating.toInt())
            dismiss()
        }
        binding.btnNotNow.setOnClickListener { dismiss() }
    }
}
