/*
 * Shows a centered, full-width confirmation dialog on a transparent window background, and runs
 * quitCallback only from one button.
 */
package com.midaren.drawanimation.animationcreator.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.midaren.drawanimation.animationcreator.databinding.DialogConfirmQuitBinding
import app.prefs.LanguagePrefs

class ConfirmQuitDialog(context: Context, quitCallback:() -> Unit) : Dialog(context) {
    val binding: DialogConfirmQuitBinding = DialogConfirmQuitBinding.inflate(layoutInflater)

    init {
        LanguagePrefs.applyLanguage(context)

        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Only tvCancel runs quitCallback before closing. Tapping tvDelete, pressing back or
        // tapping outside closes the dialog without running it.
        binding.tvCancel.setOnClickListener {
            quitCallback.invoke()
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            dismiss()
        }
    }

}
