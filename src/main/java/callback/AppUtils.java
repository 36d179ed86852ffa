package callback;

import app.loadmore.Callback;

/**
 * The API error listener that the BaseError* view models install: kind 0 for the refresh and
 * load-more model, 1 for the refresh model, 2 for the plain one.
 */
public final class AppUtils implements Callback {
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
}
