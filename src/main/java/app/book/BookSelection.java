package app.book;

import app.book.model.BookBean;

import common.Preconditions;

public final class BookSelection {
    public final BookBean book;

    public BookSelection(BookBean book) {
        // Null is rejected here, so the field is never null.
        Preconditions.checkParameterNotNull(book, "book");
        this.book = book;
    }
}
