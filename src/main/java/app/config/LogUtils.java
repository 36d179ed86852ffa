/*
 * Sends paginator messages to Logcat at debug level, always under the BookReader tag.
 */
package app.config;

import android.util.Log;

/** Debug log of the paginator. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("BookReader", message);
    }
}
