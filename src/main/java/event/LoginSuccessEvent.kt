package event

/** The event LoginObserver posts after a successful login. */
typealias LoginSuccessEvent = app.holder.EmptyHolder
