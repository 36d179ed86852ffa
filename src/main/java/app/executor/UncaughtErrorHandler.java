/*
 * Declares a throwable callback and a shared default AppUtils instance.
 */
package app.executor;

import callback.AppUtils;

public interface UncaughtErrorHandler {
    public static final AppUtils defaultHandler = new AppUtils(8);

    void handleError(Throwable th);
}
