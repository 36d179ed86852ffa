/*
 * Receives the answer with the list of new books and passes its page of book records to the view
 * model. Errors stop after the null check, so the view model never learns of a failure.
 */
package newbook;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_home.ui.activity.more_new_book.MoreNewBookShelveViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.ResultCallback;

public final class MoreNewBookShelveCallback implements ResultCallback {
    /**
     * Held for the callback's lifetime; every success goes to this one view model.
     */
    public final MoreNewBookShelveViewModel viewModel;

    public MoreNewBookShelveCallback(MoreNewBookShelveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // A null bean fails here, before the cast.
        Intrinsics.checkNotNullParameter(baseBean, "bean");
        // Throws ClassCastException unless the bean is a BookListBean.
        List<BookNetBean> data = ((BookListBean) baseBean).getData().getRecords();
        // Only the records reach the view model; the page's other fields are not read here.
        viewModel.handleDataListSuccess(data);
    }

    @Override
    public final void onError(Throwable th) {
        // Only the null check runs; viewModel is not called on errors.
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
