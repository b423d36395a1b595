/*
 * Wraps one BrushSettings, created with the instance and reached through the settings field.
 */
package brush

import android.content.res.Resources
import java.io.Serializable

/** The drawing settings a frame keeps; `settings` holds the brush. */
class DrawSettings(resources: Resources) : Serializable {
    @JvmField
    val settings = BrushSettings()
}
