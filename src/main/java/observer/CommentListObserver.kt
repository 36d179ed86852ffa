/*
 * Turns a successful comment-page answer into view model updates; failures are ignored, so the
 * total and the list keep their previous values.
 */
package observer

import app.lifecycle.ResultCallback
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_bookdetail.bean.BookCommentListBean
import com.selberen.module_bookdetail.ui.activity.more_comment.MoreBookCommentViewModel

/**
 * One page of a book's comments for the comment list: the total goes to bookCommentTotalCount,
 * the page to the view model's list, which replaces it on a refresh and appends it on load-more.
 */
class CommentListObserver(private val model: MoreBookCommentViewModel) : ResultCallback {

    override fun onSuccess(bean: BaseBean) {
        // The answer must be a BookCommentListBean; any other bean throws ClassCastException.
        val data = (bean as BookCommentListBean).data
        // The total is set before the records are handed on.
        model.bookCommentTotalCount.value = data.total
        model.handleDataListSuccess(data.records)
    }

    override fun onError(throwable: Throwable) {
    }
}
