package app.bookcover;

import android.widget.ImageView;

import app.common.Preconditions;

public final class BookCoverItem {
    public final String bookId;
    public final ImageView coverView;

    /**
     * Only bookId goes through checkNotNull; the view is stored without a check.
     */
    public BookCoverItem(String bookId, ImageView view) {
        Preconditions.checkNotNull(bookId, "bookId");
        this.bookId = bookId;
        this.coverView = view;
    }
}
