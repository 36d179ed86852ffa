/*
 * Static helpers that forward shelf actions to CacheControlHeader: opening the reader, either with
 * the download flag or with default flags, and tracking an event by id.
 */
package opener;

import android.content.Context;

import app.book.model.BookBean;
import app.callback.CacheControlHeader;

/**
 * Opens a book from the shelf: the reader route built by CacheControlHeader.navigateToReader.
 */
public abstract class BookDetailOpener {
    /**
     * fromDownload: read the downloaded copy (the caller decides it with the VIP check).
     */
    public static void openBook(BookBean book, int chapter, boolean fromDownload) {
        // The boolean is passed through unchanged; CacheControlHeader acts on it.
        CacheControlHeader.navigateToReader(book, chapter, fromDownload);
    }

    /**
     * Online copy; bit 2 of flags starts at chapter 0.
     */
    public static void open(BookBean book, int chapter, int flags) {
        CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }

    public static void trackEvent(Context context, String eventId) {
        // Passes the context and the event id on unchanged.
        CacheControlHeader.trackEvent(context, eventId);
    }
}
