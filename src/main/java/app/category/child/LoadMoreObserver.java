/*
 * Passes each further page of a channel's books to the view model's load-more handler as a fresh
 * list of records; ChannelListObserver handles the first page.
 */
package app.category.child;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_category.ui.fragment.category_child.CategoryChildViewModel;

import java.util.ArrayList;

import app.lifecycle.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * The next page of a channel's books, appended to the page's lists.
 */
public final class LoadMoreObserver implements ResultCallback {
    public final CategoryChildViewModel viewModel;

    public LoadMoreObserver(CategoryChildViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        // Unlike the first load, no type 1 sub-category entry is added; the view model receives
        // only the raw records.
        viewModel.handleLoadMoreMultiDataListSuccess(new ArrayList<>(((BookListBean) bean).getData().getRecords()));
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
