/*
 * Logs at debug level, turning any message, null included, into text with String.valueOf.
 */
package app.image;

import android.util.Log;

/** Debug log of the page views. */
public final class AppUtils {

    private AppUtils() {
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
