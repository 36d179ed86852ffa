/*
 * Callback for a tapped book, given its id and its cover view.
 */
package listener;

import android.widget.ImageView;

/**
 * Told when a book in a list is tapped: its id and the cover view shown for it.
 */
public interface BookClickListener {
    void onBookClick(String bookId, ImageView view);
}
