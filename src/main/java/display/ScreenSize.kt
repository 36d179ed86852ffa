/*
 * Reads the current metrics on every call, so a rotation is reflected; @JvmStatic lets Java call
 * both methods without INSTANCE.
 */
package display

import AppContext.GridConfig

/** The screen's size in pixels, read from the running application's display metrics. */
object ScreenSize {
    @JvmStatic
    fun width(): Int = GridConfig.application.resources.displayMetrics.widthPixels

    @JvmStatic
    fun height(): Int = GridConfig.application.resources.displayMetrics.heightPixels
}
