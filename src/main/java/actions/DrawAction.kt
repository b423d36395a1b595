package actions

import android.graphics.Bitmap
import java.io.Serializable

/** One undo/redo step: the drawing layer as it was (null = empty layer). */
class DrawAction(@Transient @JvmField val bitmap: Bitmap?) : Serializable
