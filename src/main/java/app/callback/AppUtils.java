/*
 * Gives callers a set of static entry points that pass every call on unchanged to
 * CacheControlHeader. The one exception is openAgreement, which swaps the agreement type before
 * passing it on. Callers depend only on these names, so changing a target here changes every call
 * site at once.
 */
package app.callback;

import android.content.Context;
import android.view.View;

/**
 * The app's static helpers under the name their callers use; the work is done by the
 * CacheControlHeader companion.
 */
public final class AppUtils {
    /**
     * kind and arg are set in the constructor, and none of the static methods read them.
     */
    public final int kind;
    public final int arg;

    public AppUtils(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /** The base URL the API clients are built on. */
    public static String getDefault() {
        return apiservice.ApiServiceCreator.baseUrl();
    }

    /**
     * Opens an agreement page from the system configuration: 1 the user agreement, 2 the privacy policy
     * (loadSystemConfiguration numbers them the other way round: 1 privacy, 2 user agreement).
     */
    public static void openAgreement(Context context, int type) {
        // For example, type 1 becomes 2, and every other value, including 2 and 0, becomes 1.
        CacheControlHeader.loadSystemConfiguration(context, type == 1 ? 2 : 1);
    }

    public static void loadSystemConfiguration(Context context, int type) {
        CacheControlHeader.loadSystemConfiguration(context, type);
    }

    /** Logs an analytics event. */
    public static void onEvent(Context context, String eventId) {
        CacheControlHeader.trackEvent(context, eventId);
    }

    public static void setViewsVisible(boolean visible, View... views) {
        CacheControlHeader.setViewsVisible(visible, views);
    }

    /** Logs an analytics event (tab and page events). */
    public static void trackEvent(Context context, String eventId) {
        CacheControlHeader.trackEvent(context, eventId);
    }

    /**
     * Opens the reader online at chapter (the catalog's tap); bit 2 of flags starts at chapter 0.
     */
    public static void startReader(app.book.model.BookBean book, int chapter, int flags) {
        // This is the same call that navigateToBook makes, so both entry points behave the same.
        CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }

    /**
     * Runs the request on the IO scheduler and hands the answer to callback on the main thread.
     */
    public static void subscribe(io.reactivex.Observable<?> source, app.lifecycle.ResultCallback callback) {
        // The callback is handed over as it is, and the scheduling is done by the target.
        CacheControlHeader.subscribeOnIo(source, callback);
    }

    /**
     * Opens the reader on a book from a list (the home feed's read button); bit 2 of flags starts at chapter 0.
     */
    public static void navigateToBook(app.book.model.BookBean book, int chapter, int flags) {
        // This shares its target with startReader, so a change to one affects both.
        CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }

    public static void navigateToBookDetail(String bookId) {
        CacheControlHeader.navigateToBookDetail(bookId);
    }
}
