/*
 * One lambda kept in a static field, so every caller shares it. It always passes true as
 * handleError's second argument.
 */
package app.handler

import app.callback.CacheControlHeader

/**
 * The shared error callback of the background loads (the system configuration): the error is
 * shown as CacheControlHeader.handleError shows it.
 */
object ResultCallbackHolder {
    @JvmField
    val callback: (Throwable) -> Unit = { CacheControlHeader.handleError(it, true) }
}
