/*
 * Names two cache scopes, Session and None, and holds no behavior.
 */
package app.cache.lru;

public enum CacheScope {
    Session,
    None
}
