package app.book;

import app.book.model.BookBean;

import common.Preconditions;

public final class BookWrapper {
    public final BookBean book;

    public BookWrapper(BookBean book) {
        // Null is rejected here, so the field is never null.
        Preconditions.checkParameterNotNull(book, "book");
        this.book = book;
    }
}
