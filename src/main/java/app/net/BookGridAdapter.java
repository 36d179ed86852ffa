/*
 * Holds a retry count; mode has no effect, since both branches store maxRetries unchanged.
 */
package app.net;

public final class BookGridAdapter {
    public int maxRetries;

    public BookGridAdapter(int maxRetries, int mode) {
        if (mode != 1) {
            this.maxRetries = maxRetries;
            return;
        }
        this.maxRetries = maxRetries;
    }
}
