/*
 * A getter, so each read returns GridConfig's current application instead of a stored copy.
 */
package image

import AppContext.GridConfig
import android.content.Context

/** The context image resources are read from: the running application. */
object ImageResources {
    val context: Context
        get() = GridConfig.application
}
