/*
 * Static forwarders for the reader module: one maps a book id to its folder through
 * app.common.AppUtils, the other logs at debug level.
 */
package common;

import java.io.File;

public abstract class AppUtils {
    /**
     * The cache folder of a book, which ReaderCache deletes with the shelf row.
     */
    public static File toKey(String bookId) {
        return app.common.AppUtils.getBookDir(bookId);
    }

    /**
     * A debug line of the reader module (tag, message).
     */
    public static void host(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
