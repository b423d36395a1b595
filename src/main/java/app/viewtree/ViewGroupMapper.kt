package app.viewtree

import app.core.ViewGroupChildren
import app.functions.ActivityInitializer
import android.view.ViewGroup

object ViewGroupMapper : ActivityInitializer {
    /**
     * Non-ViewGroup input, including null, maps to null.
     */
    override fun invoke(view: Any?): Any? {
        return if (view is ViewGroup) ViewGroupChildren(view, 5) else null
    }
}
