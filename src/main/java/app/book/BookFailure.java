package app.book;

import app.book.model.BookBean;

import common.Preconditions;

public final class BookFailure {

    public BookFailure(BookBean book, Throwable e) {
        Preconditions.checkParameterNotNull(book, "book");
        // Both arguments must be non-null; neither is stored.
        Preconditions.checkParameterNotNull(e, "e");
    }
}
