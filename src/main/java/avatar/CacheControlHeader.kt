package avatar

/** The message dialog that carries an input field below its text. */
typealias CacheControlHeader = InputDialog
