package app.loadmore;

/**
 * The view model's API error listener: told of every error after the state and toast are handled.
 */
public interface Callback {
    void onResponseCode(Throwable e);
}
