/*
 * A static-only entry point that forwards reader navigation, analytics events and view visibility
 * to the CacheControlHeader companion; it keeps no state, and because it is abstract it is never
 * instantiated directly.
 */
package utils;

import android.content.Context;
import android.view.View;

import app.book.model.BookBean;
import app.callback.CacheControlHeader;

public abstract class AppUtils {
    /**
     * Opens the reader online; bit 2 of flags starts at chapter 0.
     */
    public static void startBookReader(BookBean book, int chapter, int flags) {
        CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }

    public static void trackEvent(Context context, String eventId) {
        CacheControlHeader.trackEvent(context, eventId);
    }

    public static void setViewsVisible(boolean visible, View... views) {
        CacheControlHeader.setViewsVisible(visible, views);
    }
}
