/*
 * Keeps Long-keyed values behind WeakReference wrappers inside lruMap, so a stored value can
 * disappear once nothing else holds it. Most operations take the shared ReentrantLock around their
 * lruMap call, while peek and putWeak reach lruMap without it. Callers can hold the mutex across
 * several calls with lock and unlock.
 */
package app.cache.lru;

import androidx.recyclerview.widget.u639u64au635u62cu643_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import app.common.Callback;

public final class WeakValueCache implements Cache {
    /**
     * Holds WeakReference wrappers keyed by long, written by put and putWeak.
     */
    public final u639u64au635u62cu643_2 lruMap = new u639u64au635u62cu643_2(1);
    public final ReentrantLock mutex = new ReentrantLock();

    @Override
    public final void clear() {
        ReentrantLock lock = this.mutex;
        lock.lock();
        try {
            u639u64au635u62cu643_2 map = this.lruMap;
            // Zeroes lruMap's فلاحوسخرشرزءهف field and nulls every slot of its غخززب array in
            // place, keeping the same map instance.
            map.فلاحوسخرشرزءهف = 0;
            Arrays.fill((Callback[]) map.غخززب, null);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object get(Object key) {
        // A non-Long key throws ClassCastException at the cast, and a null key throws
        // NullPointerException when unboxed for getReferent.
        return getReferent((Long) key);
    }

    @Override
    public final void put(Object key, Object value) {
        long j = (Long) key;
        ReentrantLock lock = this.mutex;
        lock.lock();
        try {
            this.lruMap.غخززب(j, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void remove(Object key) {
        Long l = (Long) key;
        ReentrantLock lock = this.mutex;
        lock.lock();
        try {
            this.lruMap.تبط(l);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void putWeak(Object key, Object value) {
        long j = (Long) key;
        WeakReference reference = new WeakReference<>(value);
        this.lruMap.غخززب(j, reference);
    }

    @Override
    public final void removeAll(ArrayList keys) {
        ReentrantLock lock = this.mutex;
        lock.lock();
        try {
            // Each element is cast to Long, so a non-Long element throws mid-loop after earlier
            // keys are already removed; the finally still releases the mutex.
            for (Long l : (ArrayList<Long>) keys) {
                this.lruMap.تبط(l);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object peek(Object key) {
        long j = (Long) key;
        Reference reference = (Reference) this.lruMap.فلاحوسخرشرزءهف(j);
        return reference != null ? reference.get() : null;
    }

    @Override
    public final void resize(int maxSize) {
        // Scales the requested size by five thirds with integer division, so maxSize 30 passes 50
        // and maxSize 10 passes 16.
        this.lruMap.نكروزفذظزج((maxSize * 5) / 3);
    }

    public final Object getReferent(long key) {
        Reference referenceToPropertyBank;
        ReentrantLock lock = this.mutex;
        lock.lock();
        try {
            referenceToPropertyBank = (Reference) this.lruMap.فلاحوسخرشرزءهف(key);
        } finally {
            lock.unlock();
        }
        // The referent is read after unlocking, and null comes back both when lruMap yields no
        // reference and when the value was collected, so callers cannot tell these apart.
        return referenceToPropertyBank != null ? referenceToPropertyBank.get() : null;
    }

    @Override
    public final boolean removeIfEquals(Object key, Object value) {
        Long l = (Long) key;
        ReentrantLock lock = this.mutex;
        lock.lock();
        try {
            // Only removes when the cached object is the very same (non-null) instance
            if (getReferent(l) != value || value == null) {
                return false;
            }
            // The mutex is reentrant, so this nests a second hold; the outer hold keeps the check
            // and the removal atomic against other locked calls.
            lock.lock();
            try {
                this.lruMap.تبط(l);
            } finally {
                lock.unlock();
            }
        } finally {
            lock.unlock();
        }
        return true;
    }

    @Override
    public final void lock() {
        this.mutex.lock();
    }

    @Override
    public final void unlock() {
        this.mutex.unlock();
    }
}
