/*
 * Checks that a book and an error are non-null; neither is stored afterwards.
 */
package app.book;

import app.book.model.BookBean;

import kotlin.jvm.internal.Intrinsics;

public final class BookFailure {

    public BookFailure(BookBean book, Throwable e) {
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
