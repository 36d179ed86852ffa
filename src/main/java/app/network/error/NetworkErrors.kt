package app.network.error

/**
 * The request errors under the names the error toasts use (CacheControlHeader.handleError); the
 * view models throw and read them as BaseViewModel.onHandleError does.
 */
typealias NetworkUnavailableException = app.network.NoConnectionException

/** Local data that does not fit together: no toast. */
typealias SilentException = app.error.DataException

/** Code 10000, nothing to return: no toast. */
typealias SilentResultException = app.exception.CollectionException

/** Any other code that is neither 0 nor 200: the server's message is shown. */
typealias ApiException = app.exception.ServerException
