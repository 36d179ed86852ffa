/*
 * Writes the reader view model's error messages to Logcat at error level under one tag.
 */
package logger;

import android.util.Log;

/** Error log of the reader's view model. */
public final class AppLogger {

    private static final String TAG = "BookReader";

    private AppLogger() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
