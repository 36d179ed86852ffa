/*
 * Holds one static, raw-typed HashMap that callers share directly; it starts empty.
 */
package app.cache;

import java.util.HashMap;

public abstract class CacheStore {
    // <editor-fold desc="变量">

    public static final HashMap cache = new HashMap(0);

    // </editor-fold>
}
