package app.util.exception

/**
 * Thrown when cast to int fails.
 */
class IntCastException : ClassCastException("null cannot be cast to non-null type kotlin.Int")
