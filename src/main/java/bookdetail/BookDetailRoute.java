/*
 * Holds only a constant, and the class is never instantiated; MODE is inlined where it is used.
 */
package bookdetail;

/**
 * The book-detail screen's route; MODE is the default open mode.
 */
public final class BookDetailRoute {
    public static final int MODE = 0;

    private BookDetailRoute() {
    }
}
