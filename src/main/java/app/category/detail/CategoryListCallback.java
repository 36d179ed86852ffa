/*
 * Receives the result of a book-list request for the category detail screen. On success it casts
 * the response to BookListBean and passes its records to the view model. On error it only checks
 * the throwable for null and reports nothing further.
 */
package app.category.detail;

import kotlin.jvm.internal.Intrinsics;
import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_category.ui.activity.category_detail.CategoryDetailViewModel;
import app.lifecycle.ResultCallback;

import java.util.List;

public final class CategoryListCallback implements ResultCallback {
  public final CategoryDetailViewModel viewModel;

  public CategoryListCallback(CategoryDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(BaseBean bean) {
    BookListBean bookList = (BookListBean) bean;
    List<BookNetBean> data = bookList.getData().getRecords();
    viewModel.handleDataListSuccess(data);
  }

  @Override
  public void onError(Throwable e) {
      Intrinsics.checkNotNull(e, "e");
  }
}
