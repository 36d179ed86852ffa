/*
 * Pairs a required book id with the image view that shows its cover.
 */
package app.bookcover;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class BookCoverItem {
    public final String bookId;
    public final ImageView coverView;

    public BookCoverItem(String bookId, ImageView view) {
        // A null bookId throws here; the view is not checked.
        Intrinsics.checkNotNull(bookId, "bookId");
        this.bookId = bookId;
        this.coverView = view;
    }
}
