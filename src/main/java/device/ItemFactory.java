/*
 * Creates HeaderInterceptor.instance lazily with double-checked locking. The unlocked test skips
 * the lock once the instance exists. The second test, inside the lock, stops two threads that both
 * saw null from each creating one.
 */
package device;

import app.api.HeaderInterceptor;

/**
 * Hands out the one HeaderInterceptor that every service's client shares.
 */
public final class ItemFactory {

    public static HeaderInterceptor create() {
        if (HeaderInterceptor.instance == null) {
            synchronized (HeaderInterceptor.class) {
                if (HeaderInterceptor.instance == null) {
                    HeaderInterceptor.instance = new HeaderInterceptor();
                }
            }
        }
        return HeaderInterceptor.instance;
    }
}
