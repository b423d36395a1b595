/*
 * Shows a centered, full-width dialog that asks before a deletion and runs deleteCallback only on
 * confirmation.
 */
package com.midaren.drawanimation.animationcreator.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.midaren.drawanimation.animationcreator.databinding.DialogDeleteBinding
import app.prefs.LanguagePrefs

class DeleteDialog(context: Context,val deleteCallback: () -> Unit) : Dialog(context) {
    val binding: DialogDeleteBinding = DialogDeleteBinding.inflate(layoutInflater)

    init {
        LanguagePrefs.applyLanguage(context)

        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, while the dialog is still showing. Tapping tvCancel,
        // pressing back or tapping outside closes the dialog without calling it.
        binding.tvDelete.setOnClickListener {
            deleteCallback.invoke()
            dismiss()
        }
    }

}
