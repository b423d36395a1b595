/*
 * Callback that receives the chosen creation option as a string.
 */
package com.midaren.drawanimation.animationcreator.dialog.selectCreateDialog

interface IOptionSelectListener {
    fun onOptionCreateReceived(option: String)
}
