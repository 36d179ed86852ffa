/*
 * Opens the book reader when the detail page's NestedScrollView is scrolled to its very end,
 * checked on every scroll change.
 */
package helper;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;

public final class BookDetailScrollListener implements View.OnScrollChangeListener {
    public final BookDetailActivity activity;

    public BookDetailScrollListener(BookDetailActivity bookDetailActivity) {
        activity = bookDetailActivity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // The bottom is detected only when the vertical offset i2 equals exactly the child's
        // height minus the view's height. A 2400-pixel child in a 1600-pixel view triggers at
        // offset 800 and nowhere else, and any other View type fails the cast.
        if (view == null) {
            return;
        }
        // Scrolled to the bottom of the content
        if (i2 == ((NestedScrollView) view).getChildAt(0).getMeasuredHeight() - ((NestedScrollView) view).getMeasuredHeight()) {
            BookDetailActivity bookDetailActivity = activity;
            int i5 = BookDetailActivity.DEFAULT_POSITION;
            bookDetailActivity.openBookReader();
        }
    }
}
