/*
 * Holds one static thread-safe map shared by all code using this class.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
