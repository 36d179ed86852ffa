/*
 * Joins the parts of a message into one debug-level Logcat line under the download tag.
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/** Debug log of the book download: the parts of one message, written on one line. */
public final class AppLogger {

    private static final String TAG = "BookDownload";

    private AppLogger() {
    }

    public static void log(Object[] parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0) {
                line.append(' ');
            }
            // Nested object arrays print their items, so {"ids", new Object[]{1, 2}} gives "ids
            // [1, 2]"; anything else, null included, goes through String.valueOf.
            line.append(part instanceof Object[] ? Arrays.toString((Object[]) part) : String.valueOf(part));
        }
        Log.d(TAG, line.toString());
    }
}
