/*
 * Mutable pair of booleans, showing and dismissible, set together on construction.
 */
package app.webview2;

public final class FlagPair {
    public boolean showing;
    public boolean dismissible;

    public FlagPair(boolean showing , boolean dismissible) {
        this.showing = showing;
        this.dismissible = dismissible;
    }

}
