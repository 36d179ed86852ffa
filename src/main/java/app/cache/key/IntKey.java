/*
 * Pairs an int with another cache key, so both must match for equality and both feed the disk
 * cache digest.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import keys.Key;

import hashing.Result;

public final class IntKey implements Key {

    public final int value;
    public final Key key;

    public IntKey(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKey) {
            IntKey other = (IntKey) o;
            return value == other.value && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Result.combineHash(value, key);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The wrapped key's bytes go in first, then the value as four big-endian bytes, e.g. 1
        // becomes 00 00 00 01.
        key.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(value).array());
    }
}
