/*
 * Input callback that casts each event to app.request.BookCollectionAdapter and passes it to a
 * wrapped callback. onClose drops requests whose state is YES and forwards the rest. An
 * ErrorMessageException raised while forwarding becomes an onError call with a null ErrorInfo.
 * onError forwards directly.
 */
package app.net;

import app.editing.ErrorInfo;
import app.editing.ErrorMessageException;
import app.mine.userinfo.OssUploadCallback;
import app.request.State;

public final class BookAdapter implements app.callback2.InputCallback {
    public BookAdapter(BookBannerViewCreator creator, OssUploadCallback callback) {
        this.bannerViewCreator = creator;
        this.callback = callback;
    }

    @Override
    public void onClose(ContextProvider.CacheControlHeader c) {
        // Any other event type makes this cast throw ClassCastException.
        app.request.BookCollectionAdapter logoutRequest = (app.request.BookCollectionAdapter) c;
        app.callback2.InputCallback callback = this.callback;
        // Throws NullPointerException when bannerViewCreator is null, before anything is
        // forwarded.
        this.bannerViewCreator.getClass();

        try {
            // Never taken; lets the checked exception be caught below.
            if (false) {
                throw (ErrorMessageException) null;
            }

            // Skips forwarding when the request state is YES.
            if (logoutRequest.state == State.YES) {
                return;
            }

            if (callback != null) {
                callback.onClose(logoutRequest);
            }
        } catch (ErrorMessageException e) {
            if (callback != null) {
                callback.onError(logoutRequest, e, null);
            }
        }

    }

    @Override
    public void onError(ContextProvider.CacheControlHeader c, ErrorMessageException e, ErrorInfo err) {
        // Unlike onClose, there is no null check here, so the wrapped callback must be set.
        this.callback.onError((app.request.BookCollectionAdapter) c, e, err);
    }

    public final BookBannerViewCreator bannerViewCreator;
    public final app.callback2.InputCallback callback;
}
