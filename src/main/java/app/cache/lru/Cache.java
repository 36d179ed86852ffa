package app.cache.lru;

import java.util.ArrayList;

/**
 * Keys and values are untyped objects; every lock() call must be matched by one unlock().
 */
public interface Cache {
    void clear();

    Object get(Object obj);

    void put(Object obj, Object obj2);

    void lock();

    /** Reads a value without taking the lock. */
    Object peek(Object obj);

    void remove(Object obj);

    boolean removeIfEquals(Object obj, Object value);

    void removeAll(ArrayList arrayList);

    void resize(int maxSize);

    void unlock();

    /** Stores a value without taking the lock. */
    void putWeak(Object key, Object value);
}
