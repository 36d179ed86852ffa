package app.book;

import common.Preconditions;

public final class BookIdHolder {
    public final String bookId;
    public final boolean valid;

    public BookIdHolder(String bookId) {
        Preconditions.checkParameterNotNull(bookId, "bookId");
        this.bookId = bookId;
        // Always true for any instance that was constructed.
        this.valid = true;
    }
}
