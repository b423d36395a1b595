/*
 * Shows a centered, full-width dialog prefilled with an existing name, and returns the edited text
 * through renameCallback.
 */
package com.midaren.drawanimation.animationcreator.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.midaren.drawanimation.animationcreator.databinding.DialogRenameBinding
import app.prefs.LanguagePrefs

class RenameDialog(context: Context,name:String,val renameCallback: (String) -> Unit) : Dialog(context) {
    val binding: DialogRenameBinding = DialogRenameBinding.inflate(layoutInflater)

    init {
        LanguagePrefs.applyLanguage(context)

        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.edtFolderName.setText(name)
        // Tapping cancel, pressing back or tapping outside closes the dialog without calling
        // renameCallback.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvRename.setOnClickListener {
            // The text is trimmed first, so "  Draft  " arrives as "Draft". Nothing here rejects a
            // blank result.
            renameCallback.invoke(binding.edtFolderName.text.toString().trim())
            dismiss()
        }
    }

}
