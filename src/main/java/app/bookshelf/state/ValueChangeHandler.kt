package app.bookshelf.state

import app.decoration.coroutines.MutableValueHolder
import flow.EventEmitter
import flow.ErrorState
import flow.Failure
import runtime.StateSource

/**
 * Emits a pending failure held by [state] as an [ErrorState] to [error], then clears it.
 */
suspend fun <T> handleValueChange(error: EventEmitter?, state: T) where T : StateSource {
    val failure = (state as MutableValueHolder).value as Failure?
    if (failure != null) {
        error?.emit(ErrorState(failure))
        // Cleared even when error is null, so each stored failure is emitted at most once.
        state.value = null
    }
}
