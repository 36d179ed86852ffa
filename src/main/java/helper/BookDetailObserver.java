/*
 * Forwards a successful book detail response into the view model. The result is cast to
 * BookDetailNetBean, onLoadSuccess is signalled, and then the data is published on the book detail
 * holder; a failure is only null-checked.
 */
package helper;

import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailViewModel;

import app.lifecycle.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailObserver implements ResultCallback {
    public final BookDetailViewModel model;

    public BookDetailObserver(BookDetailViewModel viewModel) {
        model = viewModel;
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
        BookDetailNetBean bookDetailNetBean = (BookDetailNetBean) baseBean;
        Intrinsics.checkNotNullParameter(bookDetailNetBean, "bean");
        // onLoadSuccess runs before the detail value is set, so anything observing getBookDetail
        // receives the new data only after the load-success step.
        model.onLoadSuccess();
        model.getBookDetail().setValue(bookDetailNetBean.getData());
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
