/*
 * An abstract AndroidViewModel base that builds its repository by reflection, runs RxJava requests
 * and reports their outcome through a LoadState LiveData and a loading-dialog Boolean LiveData.
 * Requests enter through handleApiDataObserver or handleDataObserver, which subscribe on the IO
 * scheduler, deliver on the main thread and pass this view model and the request flags to a
 * ViewModelObserver. The onHandle* hooks map a subscription, a result or a throwable to one of the
 * onSetState* methods, and each of those forwards to an onLoad* method that writes state.
 * Subclasses can override either layer. Error toasts share ToastGuard's last text and last time,
 * so the same message is not shown twice within three seconds.
 */
package com.selberen.library_base.mvvm.base

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.toast.Toasts as ToastHelper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import AppContext.GridConfig
import app.toast.ToastGuard
import com.selberen.library_base.R
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseListDataBean
import app.exception.ServerException
import app.network.NoConnectionException
import app.error.DataException
import app.exception.CollectionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.lifecycle.MarkerInterface
import app.lifecycle.ResultCallback
import app.loadmore.Callback
import app.loadmore.LoadState
import app.loadmore.ObservableFactory
import app.loadmore.ViewModelObserver

/**
 * desc   : 基类ViewModel
 */
@Suppress("SENSELESS_COMPARISON", "UNCHECKED_CAST")
abstract class BaseViewModel<RP : ObservableFactory>(application: Application) :
    AndroidViewModel(application) {

    /**
     * Assigned exactly once, in init, from the concrete subclass's type argument. RP therefore
     * needs a public no-argument constructor.
     */
    var repository: RP

    /**
     * Written only by onLoadError, just before state becomes LOAD_ERROR. Later states do not clear
     * it, so it keeps the last error.
     */
    var error: Throwable? = null

    /**
     * Written with setValue, so the onLoad* methods must run on the main thread.
     */
    val state = MutableLiveData<LoadState>()

    /**
     * 对话框状态
     */
    val dialogState = MutableLiveData<Boolean>()

    /**
     * Optional listener. It is called with the throwable at the end of onHandleError, except in
     * the two no-network branches that return early.
     */
    var apiErrorListener: Callback? = null

    var isInit = false

    /**
     * Runs while the base class is being constructed, before any subclass property initializers.
     * The cast needs the direct subclass to extend BaseViewModel with a concrete class as its
     * argument. A further subclass, or a type variable as the argument, makes one of these casts
     * throw ClassCastException.
     */
    init {
        // Example: for class UserViewModel(app) : BaseViewModel<UserRepo>(app), the generic
        // superclass is BaseViewModel<UserRepo>, so index 0 yields the UserRepo class.
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<RP>
        // getConstructor only finds a public no-argument constructor and throws
        // NoSuchMethodException if there is none.
        val rpConstructor = type.getConstructor()
        repository = rpConstructor.newInstance()
    }

    /**
     * 请求API
     */
    open fun <T : BaseBean> handleApiDataObserver(
        observable: Observable<T>,
        iResult: ResultCallback,
        updateState: Boolean = false,
        showToast: Boolean = true,
        showDialog: Boolean = true
    ) {
        // The upstream work runs on an IO thread. Events are delivered on the main thread, which
        // the setValue calls in this class require.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ViewModelObserver(
                    this,
                    updateState,
                    showToast,
                    iResult,
                    showDialog,
                    // 0: BaseBean 接口数据
                    0
                )
            )
    }

    /**
     * 请求API, with only a success block (callers that pass a lambda); errors go through the same
     * state handling.
     */
    fun <T : BaseBean> handleApiDataObserver(
        observable: Observable<T>,
        onSuccess: (T) -> Unit,
        updateState: Boolean = false
    ) {
        // Delegates with showToast and showDialog left at their default of true. The wrapper's
        // onError is empty, so the lambda caller gets no error callback.
        handleApiDataObserver(observable, object : ResultCallback {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(bean: BaseBean) {
                // T is erased at runtime, so this cast never fails here. A mismatched bean only
                // fails where the lambda uses it as T.
                onSuccess(bean as T)
            }

            override fun onError(throwable: Throwable) {
            }
        }, updateState)
    }

    /**
     * Same pipeline as handleApiDataObserver, but for any value type and with a MarkerInterface
     * callback instead of ResultCallback.
     */
    open fun <T> handleDataObserver(
        observable: Observable<T>,
        iResult: MarkerInterface,
        updateState: Boolean = false,
        showToast: Boolean = true,
        showDialog: Boolean = true
    ) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ViewModelObserver(
                    this,
                    updateState,
                    showToast,
                    iResult,
                    showDialog,
                    // 1: 普通数据
                    1
                )
            )
    }


    /**
     * 观察者开始订阅事件
     */
    open fun onHandleSubscribe(updateState: Boolean, showToast: Boolean) {
        // LOADING is set only when both flags are true. A request with showToast false leaves the
        // previous state in place even if updateState is true.
        if (updateState && showToast) {
            onSetStateStateSubscribe()
        }
    }

    /**
     * 观察者开始处理事件
     * @param data Any
     */
    open fun onHandleSuccess(data: Any, updateState: Boolean) {
        // With updateState false, a success never touches state.
        if (updateState) {
            // Example: a BaseListDataBean whose data list is empty gives NO_DATA, while one
            // holding three items gives SUCCESS.
            if (data is BaseListDataBean<*>) {
                if (data.data.size == 0) {
                    onSetStateNoData()
                } else {
                    onSetStateSuccess()
                }
            } else if (data is List<*>) {
                if (data.size == 0) {
                    onSetStateNoData()
                } else {
                    onSetStateSuccess()
                }
            } else {
                onSetStateSuccess()
            }
        }
    }

    /**
     * 统一错误事件处理，例如错误提示
     */
    open fun onHandleError(e: Throwable, updateState: Boolean, showToast: Boolean) {
        // Only the first matching branch runs, so the order of these checks decides how a
        // throwable is classified.
        when {
            e is NoConnectionException -> {
                if (updateState) {
                    onSetStateNoNetwork()
                }
                if (showToast) {
                    val string = GridConfig.instance.getContext().resources
                        .getString(R.string.Network_request_failed)
                    // 3 秒内不重复提示同一条消息
                    if (string != null && (ToastGuard.lastText != string.toString() ||
                                System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)
                    ) {
                        // Text and time are recorded before the toast is shown. Example: the same
                        // text shown at 0 ms is skipped at 2000 ms and shown again at 3000 ms,
                        // while a different text is shown at once.
                        ToastGuard.lastText = string.toString()
                        ToastGuard.lastTime = System.currentTimeMillis()
                        ToastHelper.show(4, string, null, Handler(Looper.getMainLooper()))
                    }
                }
            }

            // Probes the device's connectivity to tell a server that cannot be reached apart from
            // a device with no usable network.
            e is ConnectException || e is UnknownHostException -> {
                // 请求没有网络
                val utils = GridConfig.instance
                val manager = utils.getContext().getSystemService("connectivity") as ConnectivityManager
                // From API 23 the active network's capabilities are checked; older versions use
                // activeNetworkInfo. A null network or null info counts as no connection.
                val hasCapability: Boolean = if (Build.VERSION.SDK_INT >= 23) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // 12: NET_CAPABILITY_INTERNET
                    networkCapabilities?.hasCapability(12) ?: false
                } else {
                    val activeNetworkInfo = manager.activeNetworkInfo
                    activeNetworkInfo?.isConnected ?: false
                }
                // With internet, the result is CONNECT_ERROR and the Temporary_network_exception
                // text. Without it, the result is NO_NETWORK and the Network_request_failed text.
                if (hasCapability) {
                    // 有网络仍无法连接，进入此分支，检查网络状态更新UI提示
                    if (updateState) {
                        onSetStateConnectError()
                    }
                    if (showToast) {
                        val string = utils.getContext().resources
                            .getString(R.string.Temporary_network_exception)
                        if (string != null && (ToastGuard.lastText != string.toString() ||
                                    System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)
                        ) {
                            ToastGuard.lastText = string.toString()
                            ToastGuard.lastTime = System.currentTimeMillis()
                            ToastHelper.show(4, string, null, Handler(Looper.getMainLooper()))
                        }
                    }
                } else {
                    // 没有网络，进入此分支检查网络状态，更新UI提示
                    if (updateState) {
                        onSetStateNoNetwork()
                    }
                    if (showToast) {
                        val string = utils.getContext().resources
                            .getString(R.string.Network_request_failed)
                        if (string != null && (ToastGuard.lastText != string.toString() ||
                                    System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)
                        ) {
                            ToastGuard.lastText = string.toString()
                            ToastGuard.lastTime = System.currentTimeMillis()
                            ToastHelper.show(4, string, null, Handler(Looper.getMainLooper()))
                        }
                    }
                    // Returning here skips printStackTrace and apiErrorListener for this case.
                    return
                }
            }

            // Same connectivity probe as above. With internet, a timeout gives TIMEOUT and the
            // Connection_timed_out text; without it, the result is NO_NETWORK.
            e is SocketTimeoutException -> {
                // 请求超时
                val utils = GridConfig.instance
                val manager = utils.getContext().getSystemService("connectivity") as ConnectivityManager
                val hasCapability: Boolean = if (Build.VERSION.SDK_INT >= 23) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // 12: NET_CAPABILITY_INTERNET
                    networkCapabilities?.hasCapability(12) ?: false
                } else {
                    val activeNetworkInfo = manager.activeNetworkInfo
                    activeNetworkInfo?.isConnected ?: false
                }
                if (hasCapability) {
                    // 有网络仍无法连接，进入此分支，检查网络状态更新UI提示
                    if (updateState) {
                        onSetStateTimeout()
                    }
                    if (showToast) {
                        val string = utils.getContext().resources
                            .getString(R.string.Connection_timed_out)
                        if (string != null && (ToastGuard.lastText != string.toString() ||
                                    System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)
                        ) {
                            ToastGuard.lastText = string.toString()
                            ToastGuard.lastTime = System.currentTimeMillis()
                            ToastHelper.show(4, string, null, Handler(Looper.getMainLooper()))
                        }
                    }
                } else {
                    // 没有网络，进入此分支检查网络状态，更新UI提示
                    if (updateState) {
                        onSetStateNoNetwork()
                    }
                    if (showToast) {
                        val string = utils.getContext().resources
                            .getString(R.string.Network_request_failed)
                        if (string != null && (ToastGuard.lastText != string.toString() ||
                                    System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)
                        ) {
                            ToastGuard.lastText = string.toString()
                            ToastGuard.lastTime = System.currentTimeMillis()
                            ToastHelper.show(4, string, null, Handler(Looper.getMainLooper()))
                        }
                    }
                    // As in the connect branch, this return skips the trace and the listener.
                    return
                }
            }

            // A DataException only changes state and never shows a toast.
            e is DataException -> {
                if (updateState) {
                    onSetStateError(e)
                }
            }

            // A CollectionException is treated as an empty result: it gives NO_DATA, not an error,
            // and shows no toast.
            e is CollectionException -> {
                if (updateState) {
                    onSetStateNoData()
                }
            }

            e is ServerException -> {
                // 业务处理错误
                if (updateState) {
                    onSetStateError(e)
                }

                if (showToast) {
                    // The server's own message is shown. A null message means no toast, but the
                    // state change above still happens.
                    val message = e.errorMessage
                    if (message != null && (ToastGuard.lastText != message.toString() ||
                                System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)
                    ) {
                        ToastGuard.lastText = message.toString()
                        ToastGuard.lastTime = System.currentTimeMillis()
                        ToastHelper.show(4, message, null, Handler(Looper.getMainLooper()))
                    }
                }
            }

            else -> {
                // Any other throwable sets the error state without a toast.
                if (updateState) {
                    onSetStateError(e)
                }
            }
        }

        //打印错误
        e.printStackTrace()

        //回调错误
        apiErrorListener?.onResponseCode(e)
    }

    /**
     * 发送异常通知
     */
    open fun onLoadError(e: Throwable) {
        // error is set before state, so an observer reacting to LOAD_ERROR reads the matching
        // throwable.
        error = e
        state.value = LoadState.LOAD_ERROR
    }

    /**
     * 请求加载无数据
     */
    open fun onLoadNoData() {
        state.value = LoadState.LOAD_NO_DATA
    }

    /**
     * 请求加载成功
     */
    open fun onLoadSuccess() {
        state.value = LoadState.LOAD_SUCCESS
    }

    /**
     * 请求超时
     */
    open fun onLoadTimeOut() {
        state.value = LoadState.LOAD_TIMEOUT
    }

    /**
     * 请求连接错误
     */
    open fun onLoadConnectError() {
        state.value = LoadState.LOAD_CONNECT_ERROR
    }

    /**
     * 无网络
     */
    open fun onLoadNoNetwork() {
        state.value = LoadState.LOAD_NO_NETWORK
    }

    /**
     * 正在加载
     */
    open fun onLoading() {
        state.value = LoadState.LOADING
    }

    /**
     * The onSetState* methods form a second override layer. By default each one forwards to the
     * matching onLoad* method.
     */
    open fun onSetStateError(e: Throwable) {
        onLoadError(e)
    }

    open fun onSetStateSuccess() {
        onLoadSuccess()
    }

    open fun onSetStateNoData() {
        onLoadNoData()
    }

    /**
     * Despite its name, this moves state to LOADING through onLoading.
     */
    open fun onSetStateStateSubscribe() {
        onLoading()
    }

    open fun onSetStateTimeout() {
        onLoadTimeOut()
    }

    open fun onSetStateConnectError() {
        onLoadConnectError()
    }

    open fun onSetStateNoNetwork() {
        onLoadNoNetwork()
    }

    /**
     * 显示对话框
     */
    open fun onShowLoadingDialog() {
        // Like state, dialogState uses setValue and must be changed on the main thread.
        dialogState.value = true
    }

    /**
     * 隐藏对话框
     */
    open fun onHideLoadingDialog() {
        dialogState.value = false
    }
}
