/*
 * Two public int fields that start at 0 and are read and written directly.
 */
package ui.compat;

/** A mutable int pair shared between the steps of one job (e.g. the chapters a download has cached). */
public final class BookProgress {

    public int value;

    public int cachedCount;
}
