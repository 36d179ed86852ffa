/*
 * A static holder that cannot be instantiated; callback stays null until the module assigns it.
 */
package common;

import android.content.Context;

/**
 * The application the reader module was started with.
 */
public final class CacheControlHeader {

    public static Context callback;

    private CacheControlHeader() {
    }
}
