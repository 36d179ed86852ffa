/*
 * Provides a single shared Key that contributes nothing to the disk cache digest. Updating a
 * digest with it leaves the digest unchanged.
 */
package app.cache.key;

import java.security.MessageDigest;

import keys.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public String toString() {
        return "EmptySignature";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
