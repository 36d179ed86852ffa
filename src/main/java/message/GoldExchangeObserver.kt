package message

/** Takes the gold-to-VIP exchange answer (Mine tab). */
typealias GoldExchangeObserver = app.mine.message.BookGridAdapter
