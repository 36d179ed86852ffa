/*
 * Sorts each response by its code into the success or error path of callback, and routes every
 * error through one handler.
 */
package app.rx

import app.callback.CacheControlHeader
import app.exception.CollectionException
import app.exception.ServerException
import app.lifecycle.ResultCallback
import com.selberen.library_network.bean.BaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands a request's answer to callback: codes 0 and 200 are success; 10000 becomes a
 * CollectionException and any other code a ServerException, both with the server's message. Every
 * error also goes to CacheControlHeader.handleError, which shows it when showToast is set.
 */
class ResultObserver(private val callback: ResultCallback, private val showToast: Boolean) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: Any) {
        // A value that is not a BaseBean throws ClassCastException here and never reaches
        // callback.
        val bean = value as BaseBean
        when (bean.code) {
            0, 200 -> callback.onSuccess(bean)
            // Failure codes go through this observer's own onError, so they get the same callback
            // and display as network errors.
            10000 -> onError(CollectionException(bean.msg))
            else -> onError(ServerException(bean.msg))
        }
    }

    override fun onError(e: Throwable) {
        // The callback hears of the error before handleError shows it.
        callback.onError(e)
        CacheControlHeader.handleError(e, showToast)
    }

    override fun onComplete() {
    }
}
