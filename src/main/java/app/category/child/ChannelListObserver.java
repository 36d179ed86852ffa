/*
 * Builds a channel page's first mixed list when the books request succeeds. It reads the
 * sub-category response that an earlier request left in the shared Ref and puts it first, then
 * appends the books as converted by the view model. It hands the result to the view model together
 * with the raw records.
 */
package app.category.child;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_category.bean.CategoryChannelSubListBean;
import com.selberen.module_category.ui.fragment.category_child.CategoryChildViewModel;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import multi.BookMultiItem;

/**
 * A channel page's first load: the sub-category list (kept in subList by the first request) as the
 * type 1 entry, followed by the first page of the channel's books.
 */
public final class ChannelListObserver implements ResultCallback {
    public final Ref.ObjectRef subList;
    public final CategoryChildViewModel viewModel;

    public ChannelListObserver(Ref.ObjectRef subList, CategoryChildViewModel viewModel) {
        this.subList = subList;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        // Any bean that is not a BookListBean throws ClassCastException here.
        List<BookNetBean> books = ((BookListBean) bean).getData().getRecords();
        CategoryChannelSubListBean subs = (CategoryChannelSubListBean) subList.element;
        List<BookMultiItem> items = new ArrayList<>();
        // With no sub-category response, the type 1 entry still comes first, holding an empty
        // list.
        items.add(new BookMultiItem(1, null, subs == null ? new ArrayList<>() : subs.getData()));
        // One copy of the records is both converted by getCastList and passed on as the raw list.
        List<Object> rawBooks = new ArrayList<>(books);
        items.addAll(viewModel.getCastList(rawBooks));
        viewModel.handleMultiDataListSuccess(items, rawBooks);
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
