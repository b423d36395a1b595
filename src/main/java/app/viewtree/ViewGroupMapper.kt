/*
 * Maps a ViewGroup to a ViewGroupChildren built with 5; any other value, including null, maps to
 * null.
 */
package app.viewtree

import app.core.ViewGroupChildren
import android.view.ViewGroup

object ViewGroupMapper : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        return if (view is ViewGroup) ViewGroupChildren(view, 5) else null
    }
}
