package app.viewtree

import app.core.ViewGroupChildren
import android.view.View
import android.view.ViewGroup

/**
 * The sequence of all descendant views of a view, including the view itself.
 */
fun View.DescendantsSequence(): Sequence<View> = sequence {
  // The root comes first, so a plain View yields only itself. Children are visited lazily.
  yield(this@DescendantsSequence)
  (this@DescendantsSequence as? ViewGroup)?.let { yieldAll(DescendantIterator(ViewGroupChildren(it, 5))) }
}
