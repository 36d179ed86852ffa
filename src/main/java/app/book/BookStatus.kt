package app.book

import app.device.AppUpdateUtils

/**
 * The label of a book status code (连载, 完结, ...).
 */
fun Int.statusString(): String = AppUpdateUtils.statusText(this)
