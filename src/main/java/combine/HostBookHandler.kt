/*
 * Takes one page of the hot list during load more and grows the given bookList in place. It then
 * tells the view model which range was added, or that there is no more data when the page is
 * empty.
 */
package combine

import app.lifecycle.ResultCallback
import com.selberen.library_business.bean.book.BookListBean
import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_home.ui.fragment.homehome.HomeHomeViewModel

/**
 * Load more of the hot list: appends the page to the last feed section's books (bookList) and
 * reports the added range, or no more data.
 */
class HostBookHandler(val viewModel: HomeHomeViewModel, val bookList: List<BookNetBean>) : ResultCallback {
    override fun onSuccess(bean: BaseBean) {
        val records = (bean as BookListBean).data.records
        if (records.isEmpty()) {
            viewModel.onLoadMoreNoData()
            return
        }
        // The old size is the first new position: 10 books plus a page of 5 reports start 10 and
        // count 5.
        val start = bookList.size
        (bookList as MutableList<BookNetBean>).addAll(records)
        viewModel.onLoadMoreSuccess(start, records.size)
    }

    override fun onError(e: Throwable) {
    }
}
