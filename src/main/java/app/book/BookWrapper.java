/*
 * Carries a single book, rejected if null, in a public final field.
 */
package app.book;

import app.book.model.BookBean;

import kotlin.jvm.internal.Intrinsics;

public final class BookWrapper {
    public final BookBean book;

    public BookWrapper(BookBean book) {
        Intrinsics.checkNotNullParameter(book, "book");
        this.book = book;
    }
}
