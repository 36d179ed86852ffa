/*
 * Handles the answer to a request for new editor picks. On success it replaces the first type-2
 * item of the view model's rlst list with one that wraps the whole response, then sets
 * editorRecommendState to true. An empty page, a feed without a type-2 item, or an error sets the
 * flag to false instead. HomeHomeDataCallback kind 0 redraws the row when the flag is true.
 */
package combine

import app.home.adapter.MultiItemData
import app.lifecycle.ResultCallback
import com.selberen.library_business.bean.book.BookListBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_home.ui.fragment.homehome.HomeHomeViewModel

/**
 * "换一换": puts the next page of editor picks into the feed's editor section (type 2) and reports
 * through editorRecommendState.
 */
class EditorRecommendHandler(val viewModel: HomeHomeViewModel) : ResultCallback {
    override fun onSuccess(bean: BaseBean) {
        val list = (bean as BookListBean).data.records
        val items = viewModel.rlst.value
        val index = items?.indexOfFirst { it.itemType == 2 } ?: -1
        if (list.isEmpty() || index < 0) {
            viewModel.editorRecommendState.value = false
            return
        }
        // The item is replaced in place, so the list keeps its size and only one row needs
        // redrawing. items!! cannot fail here, because index is -1 whenever items is null.
        items!![index] = MultiItemData(2, bean)
        viewModel.editorRecommendState.value = true
    }

    override fun onError(e: Throwable) {
        viewModel.editorRecommendState.value = false
    }
}
