/*
 * Static helpers callable from Java that hide a view without keeping its layout space, show it,
 * and debounce its clicks by wrapping the action in a ClickListener with code -1.
 */
package com.facebook.appevents

import android.view.View
import app.ui.ClickListener

/** App view helpers (the decompiler placed them under this package): gone, visible, debounced click. */
object g_2 {
    @JvmStatic
    fun o(v: View) {
        v.visibility = View.GONE
    }

    @JvmStatic
    fun p(v: View) {
        v.visibility = View.VISIBLE
    }

    /** Debounced click: ClickListener's else branch disables the view for 1.5 s, then runs action. */
    @JvmStatic
    fun x(v: View, action: (View) -> Unit) {
        v.setOnClickListener(ClickListener(action, -1))
    }
}
