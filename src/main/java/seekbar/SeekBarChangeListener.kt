/*
 * Adapts a Kotlin lambda to SeekBar.OnSeekBarChangeListener. Only progress changes reach the
 * lambda, and touch start and stop are ignored.
 */
package seekbar

import android.widget.SeekBar

/** Hands every progress change (seek bar, progress, fromUser) to onChanged. */
class SeekBarChangeListener(private val onChanged: (SeekBar, Int, Boolean) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
