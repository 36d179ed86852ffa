/*
 * Forwards the result of a book comment request into the book detail view model. A successful
 * response has its data set on the comment list holder, while a failure is only null-checked and
 * leaves the view model unchanged.
 */
package helper;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_bookdetail.bean.BookCommentListBean;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailViewModel;

import app.lifecycle.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BookCommentObserver implements ResultCallback {
    public final BookDetailViewModel model;

    public BookCommentObserver(BookDetailViewModel viewModel) {
        model = viewModel;
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // A response of any other BaseBean subtype fails this cast with a ClassCastException
        // before the null check runs.
        BookCommentListBean bookCommentListBean = (BookCommentListBean) baseBean;
        Intrinsics.checkNotNullParameter(bookCommentListBean, "bean");
        model.getBookCommentList().setValue(bookCommentListBean.getData());
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
