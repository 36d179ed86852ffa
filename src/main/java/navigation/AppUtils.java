/*
 * Static entry points that forward to CacheControlHeader to open the reader or a book's detail
 * page.
 */
package navigation;

import app.book.model.BookBean;
import app.callback.CacheControlHeader;

public abstract class AppUtils {
    /**
     * Opens the reader online; bit 2 of flags starts at chapter 0.
     */
    public static void navigateToReaderPage(BookBean book, int chapter, int flags) {
        // Uses the reader route with defaults and passes flags through unchanged.
        CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }

    public static void navigateToBookDetail(String bookId) {
        CacheControlHeader.navigateToBookDetail(bookId);
    }
}
