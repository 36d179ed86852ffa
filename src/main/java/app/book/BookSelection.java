/*
 * Holds one non-null book, checked at construction and fixed in a final field.
 */
package app.book;

import app.book.model.BookBean;

import kotlin.jvm.internal.Intrinsics;

public final class BookSelection {
    public final BookBean book;

    public BookSelection(BookBean book) {
        Intrinsics.checkNotNullParameter(book, "book");
        this.book = book;
    }
}
