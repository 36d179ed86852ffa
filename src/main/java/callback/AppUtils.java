/*
 * Plays two roles. As an instance, it is an error and result listener whose three callbacks do
 * nothing, whatever kind it was built with. Its static methods pass reader navigation,
 * agreement-page loading and view visibility to app.callback.CacheControlHeader unchanged.
 */
package callback;

import app.lifecycle.ResultCallback;
import app.loadmore.Callback;
import com.selberen.library_network.bean.BaseBean;

/**
 * The API error listener that the BaseError* view models install: kind 0 for the refresh and
 * load-more model, 1 for the refresh model, 2 for the plain one.
 */
public final class AppUtils implements Callback, ResultCallback {
    public final int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    /**
     * The view model has already shown the state and the toast for the error. The first commit
     * keeps no other handling for these kinds, so nothing more happens here.
     */
    @Override
    public void onResponseCode(Throwable e) {
    }

    /**
     * Kind 7: the splash's client-IP update; its reply carries nothing the app keeps.
     */
    @Override
    public void onSuccess(BaseBean bean) {
    }

    /**
     * The error is dropped here as well; nothing is logged or rethrown.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * Opens a book in the reader (the Mine tab's continue-reading): CacheControlHeader's reader
     * navigation with the given chapter and flags.
     */
    public static void openBook(app.book.model.BookBean book, int chapter, int flags) {
        // The chapter and flags pass straight through, with no checks here.
        app.callback.CacheControlHeader.navigateToReaderWithDefaults(book, chapter, flags);
    }

    /**
     * Opens an agreement page from the system configuration (the settings screen's links).
     */
    public static void loadSystemConfiguration(android.content.Context context, int type) {
        app.callback.CacheControlHeader.loadSystemConfiguration(context, type);
    }

    /**
     * Passes the varargs array straight on, so any number of views get the same visibility in one
     * call.
     */
    public static void setViewsVisible(boolean visible, android.view.View... views) {
        app.callback.CacheControlHeader.setViewsVisible(visible, views);
    }
}
