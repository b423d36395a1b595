/*
 * Hides the status bar again whenever a visibility change reports it shown, and sets swipe-to-show
 * transient behaviour, so a swipe reveals the bars only temporarily instead of leaving them on
 * screen.
 */
package app.ui

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides the status bar again whenever the system shows it (BaseActivity.onResume). */
class SystemUiVisibilityListener(private val window: Window, private val view: View) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // A zero result of the mask means the fullscreen flag was cleared, that is, the system has
        // shown the status bar.
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            val controller = WindowInsetsControllerCompat(window, view)
            controller.hide(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
