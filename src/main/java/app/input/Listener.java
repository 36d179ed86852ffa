/*
 * An interface with one method, so it can be given as a lambda.
 */
package app.input;

/**
 * A tap on a banner page, by its index.
 */
public interface Listener {
    void onBannerClick(int index);
}
