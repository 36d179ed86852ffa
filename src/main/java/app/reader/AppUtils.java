/*
 * A static-only entry point that forwards a reader launch to CacheControlHeader without changing
 * any argument.
 */
package app.reader;

import app.book.model.BookBean;
import app.callback.CacheControlHeader;

/**
 * Opens a book in the reader under the name the browse history uses: CacheControlHeader's reader
 * navigation with the given chapter and flags.
 */
public final class AppUtils {

    /**
     * Static use only.
     */
    private AppUtils() {
    }

    public static void startReader(BookBean book, int chapter, int flags) {
        CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }
}
