package callback

/**
 * Answer of a background shelf sync (kind 2: the reader's add to shelf): nothing is read back;
 * the same class as SimpleResultObserver.
 */
typealias CacheControlHeader = SimpleResultObserver
