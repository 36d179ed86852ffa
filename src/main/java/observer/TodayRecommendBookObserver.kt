/*
 * Delegates both success and failure to one ResultObserver built from the given kind and target,
 * and keeps that observer for the callback's life.
 */
package observer

import app.callback.ResultObserver
import app.lifecycle.ResultCallback
import com.selberen.library_network.bean.BaseBean

/**
 * Today's recommendation for the shelf header: ResultObserver's kind 4 puts the first book of the
 * answer into BookShelfViewModel.todayRecommendBook and sets todayRecommendBookState.
 */
class TodayRecommendBookObserver(kind: Int, target: Any) : ResultCallback {
    /**
     * Created once per callback, so repeated answers go to the same ResultObserver.
     */
    private val result = ResultObserver(kind, target)

    override fun onSuccess(bean: BaseBean) {
        result.onSuccess(bean)
    }

    override fun onError(throwable: Throwable) {
        result.onError(throwable)
    }
}
