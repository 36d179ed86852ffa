/*
 * Routes a click on a book item to the book-click callback of one of three adapter types, choosing
 * the adapter cast, cover image view and listener by an integer mode. The constructor stores the
 * adapter, the backing list and the mode. On each click, the list entry at the clicked position
 * supplies the book id, which is passed as a string together with the item's ImageView to that
 * adapter's listener.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selberen.library_business.bean.book.BookNetBean;

import java.util.List;

import app.home.adapter.BookCoverAdapter;
import app.home.adapter.BookDetailAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BookCoverClickListener implements OnItemClickListener {

    /**
     * Selects the branch in onItemClick: 0 casts the adapter to BookListAdapter, 1 to
     * BookCoverAdapter, and any other value to BookDetailAdapter. A mode that does not match the
     * adapter's actual class throws ClassCastException on click.
     */
    public final int mode;

    public final BaseQuickAdapter adapter;

    /**
     * Must be in the same order as the adapter's items, because the clicked position is used
     * directly as an index; a position past its end throws.
     */
    public final List books;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (mode) {
            case 0: {
                BookListAdapter listAdapter = (BookListAdapter) adapter;
                List list = books;
                // These checks throw if the adapter, the list, the clicked adapter or the clicked
                // view is null, before any view lookup happens.
                Intrinsics.checkParameterIsNotNull(listAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(list, "$list");
                Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "a");
                Intrinsics.checkParameterIsNotNull(view, "v");
                // Each branch looks up its image view by a different resource id, so the id must
                // exist in the item layout of the chosen adapter; a missing view yields null and
                // the not-null check below throws.
                ImageView iv = (ImageView) view.findViewById(2131296562);
                // Whatever getBookId returns is converted with String.valueOf, so listeners always
                // receive the id as a string.
                String bookId = String.valueOf(((BookNetBean) list.get(position)).getBookId());
                Intrinsics.checkNotNullExpressionValue(iv, "iv");
                listAdapter.getListener().onBookClick(bookId, iv);
                return;
            }
            case 1: {
                BookCoverAdapter coverAdapter = (BookCoverAdapter) adapter;
                List list = books;
                int viewType = BookCoverAdapter.viewType;
                Intrinsics.checkParameterIsNotNull(coverAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(list, "$list");
                Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "a");
                Intrinsics.checkParameterIsNotNull(view, "v");
                ImageView iv = (ImageView) view.findViewById(2131296765);
                String bookId = String.valueOf(((BookNetBean) list.get(position)).getBookId());
                Intrinsics.checkNotNullExpressionValue(iv, "iv");
                coverAdapter.listener.onBookClick(bookId, iv);
                return;
            }
            default: {
                BookDetailAdapter detailAdapter = (BookDetailAdapter) adapter;
                List list = books;
                int viewType = BookDetailAdapter.viewType;
                Intrinsics.checkParameterIsNotNull(detailAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(list, "$list");
                Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "a");
                Intrinsics.checkParameterIsNotNull(view, "v");
                ImageView iv = (ImageView) view.findViewById(2131296753);
                String bookId = String.valueOf(((BookNetBean) list.get(position)).getBookId());
                Intrinsics.checkNotNullExpressionValue(iv, "iv");
                detailAdapter.listener.onBookClick(bookId, iv);
                return;
            }
        }
    }

    public BookCoverClickListener(BaseQuickAdapter adapter, List books, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.books = books;
    }
}
