/*
 * Resets the create screen's isDialogShowing flag when run, which lets a later tap open an option
 * sheet again.
 */
package createanim.listeners

import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity

/**
 * Posted 300 ms after an option sheet is shown (kind 0 fps, 1 canvas size): clears the guard
 * that keeps a second tap from opening another sheet meanwhile.
 */
class OptionSheetGuardReset(
    private val activity: CreateAnimActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        activity.isDialogShowing = false
    }
}
