/*
 * Reads the shared bitmap reference at click time, not at construction, so a click made after the
 * Glide load finishes forwards the bitmap even though the listener was built first. The cast to
 * BackgroundDialogCallback throws if primaryHost is null or of another type.
 */
package app.adapters

import android.graphics.Bitmap
import android.view.View
import com.midaren.drawanimation.animationcreator.model.BackgroundModel
import kotlin.jvm.internal.Ref

/**
 * Click on a background cell: once its bitmap has loaded, hands (model, bitmap, position) to the
 * adapter's primaryHost (BackgroundDialogCallback case 0). Before that the click does nothing.
 */
class BackgroundItemClickListener(
    private val loaded: Ref.ObjectRef<Bitmap?>,
    private val adapter: MultiViewAdapter,
    private val model: BackgroundModel,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        loaded.element?.let {
            (adapter.primaryHost as BackgroundDialogCallback).invoke(model, it, position)
        }
    }
}
