/*
 * Wraps a non-null book id; the only constructor sets valid to true, so every instance reports
 * true.
 */
package app.book;

import kotlin.jvm.internal.Intrinsics;

public final class BookIdHolder {
    public final String bookId;
    public final boolean valid;

    public BookIdHolder(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.valid = true;
    }
}
