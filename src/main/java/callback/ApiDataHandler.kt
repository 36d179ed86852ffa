package callback

/**
 * API result handler picked by kind (7: home categories, 8: home feed); the same class as
 * app.callback.ResultObserver.
 */
typealias ApiDataHandler = app.callback.ResultObserver
