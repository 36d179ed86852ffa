package message

/** Maps the user info answer to the system-message request (Mine tab). */
typealias CacheMessageObserver = app.mine.message.BookAdapter
