/*
 * Wraps any object as a cache key whose equality and hash delegate to that object, and whose disk
 * digest comes from its string form.
 */
package app.cache.key;

import java.security.MessageDigest;

import keys.Key;

import objects.FileCacheUtils;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        FileCacheUtils.checkNotNull(object);
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the toString text, encoded with Key.CHARSET, reaches the digest, so two objects
        // that print the same text add identical bytes.
        byte[] bytes = object.toString().getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }
}
