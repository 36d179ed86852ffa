/*
 * Writes error-level messages to Logcat under one fixed tag, either as given or joined from
 * several values.
 */
package log;

import android.util.Log;

/**
 * The app's error log: messages of failed local saves and the like, written under one tag.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * The messages joined by spaces.
     */
    public static void log(Object... msgs) {
        // Each value goes through StringBuilder.append, so log("save", 3, null) writes "save 3
        // null", and no values give an empty message.
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(msg);
        }
        Log.e(TAG, sb.toString());
    }
}
