/*
 * A static-only logger that writes at error level under the tag Logger2 with an empty message, so
 * all the detail comes from the stack trace.
 */
package diagnostics;

import android.util.Log;

/**
 * Logs the errors the pay flow's dialogs catch.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void logError(Throwable throwable) {
        Log.e("Logger2", "", throwable);
    }
}
