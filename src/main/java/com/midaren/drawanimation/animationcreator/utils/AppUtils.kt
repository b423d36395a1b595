/*
 * Small UI helpers: showRatingDialog builds a new RatingDialog on each call and routes its action
 * listener to onRate, and showToast shows text briefly on any Context.
 */
package com.midaren.drawanimation.animationcreator.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.dialog.RatingDialog

object AppUtils {
    /** Shows the app's rating dialog; "Rate us" runs onRate (SettingActivity: the in-app review). */
    @JvmStatic
    fun showRatingDialog(activity: Activity, onRate: () -> Unit) {
        val dialog = RatingDialog(activity)
        dialog.actionListener = { onRate() }
        dialog.show()
    }
}

/** Short toast with the given text. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
