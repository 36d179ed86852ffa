/*
 * Static helpers used by the app's callbacks and screens. subscribeOnIo and
 * loadSystemConfiguration do their work on the RxJava io scheduler and deliver results on the
 * Android main thread. handleError turns a failure into at most one toast per message within a
 * short window. The remaining helpers open the reader, book detail or web view screens, toggle
 * view visibility, log an analytics event and choose the server base address. Every branch of
 * handleError reads and writes the same ToastGuard lastText and lastTime fields, so a toast from
 * one branch can hold back an identical text from another branch.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_webview.ui.activity.WebViewActivity
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap

import AppContext.GridConfig as AppContext
import app.book.model.BookBean
import app.config.SystemConfigRepository
import app.env.ConstantsStub
import app.function.ConsumerAdapter
import app.handler.ResultCallbackHolder
import app.lifecycle.ResultCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.network.error.ApiException
import app.network.error.NetworkUnavailableException
import app.network.error.SilentException
import app.network.error.SilentResultException
import app.rx.ResultObserver
import app.settings.ConfigCallback
import app.source.ConfigSource

/**
 * Shared implementation of several callbacks; [type] selects the behaviour of the type-dependent methods.
 */
class CacheControlHeader(@JvmField var type: Int) : ResultCallback {

    override fun onSuccess(bean: BaseBean) {
    }

    override fun onError(e: Throwable) {
    }

    companion object {

        /**
         * This is the window within which a repeated identical toast text is dropped. It is
         * compared with the milliseconds elapsed since ToastGuard.lastTime.
         */
        private const val TOAST_DEBOUNCE_MS = 3000L

        @JvmStatic
        fun subscribeOnIo(source: Observable<*>, callback: ResultCallback) {
            // The observer is built with true as its second argument. No Disposable is returned,
            // so the stream runs until it completes or fails.
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultObserver(callback, true))
        }

        /**
         * Each error type maps to a toast. NetworkUnavailableException always uses one message
         * resource. Connect, unknown-host and timeout failures first check for a usable network:
         * without one they show that same resource, and with one they show a resource specific to
         * the failure. The silent exceptions show nothing, and ApiException shows its own
         * errorMessage. A null error or any other type matches no branch and does nothing, and no
         * branch shows anything when showToast is false.
         */
        @JvmStatic
        fun handleError(error: Throwable?, showToast: Boolean) {
            // A message is shown unless the same one was shown less than TOAST_DEBOUNCE_MS ago.
            when (error) {
                is NetworkUnavailableException -> {
                    if (showToast) {
                        val message = AppContext.instance.getContext().resources.getString(2131821094)
                        // Example: if the same text was shown at 10000 ms, a call at 12000 ms is
                        // skipped because 2000 < 3000, while a call at 13000 ms shows it. A
                        // different text is shown at once. The guard is updated before show, so
                        // the window starts at this call.
                        if (message != null && (message != app.toast.ToastGuard.lastText || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= TOAST_DEBOUNCE_MS)) {
                            app.toast.ToastGuard.lastText = message
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                            app.toast.Toasts.show(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
                is ConnectException, is UnknownHostException -> {
                    val appContext = AppContext.instance
                    val connectivityManager = appContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // On API 23 and above the active network's capabilities decide. A null active
                    // network or null capabilities count as disconnected, because only an exact
                    // true passes the == true test.
                    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork = connectivityManager.activeNetwork
                        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                    } else {
                        // Below API 23 the deprecated NetworkInfo check is used, and a null active
                        // network info again yields false.
                        @Suppress("DEPRECATION")
                        connectivityManager.activeNetworkInfo?.isConnected == true
                    }

                    // Without a usable network the failure shows the same text as
                    // NetworkUnavailableException. With a network present, a different resource is
                    // shown.
                    if (!isConnected) {
                        if (showToast) {
                            val message = appContext.getContext().resources.getString(2131821094)
                            if (message != null && (message != app.toast.ToastGuard.lastText || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= TOAST_DEBOUNCE_MS)) {
                                app.toast.ToastGuard.lastText = message
                                app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                                app.toast.Toasts.show(4, message, null, Handler(Looper.getMainLooper()))
                            }
                        }
                    } else if (showToast) {
                        val message = appContext.getContext().resources.getString(2131821091)
                        if (message != null && (message != app.toast.ToastGuard.lastText || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= TOAST_DEBOUNCE_MS)) {
                            app.toast.ToastGuard.lastText = message
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                            app.toast.Toasts.show(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
                is SocketTimeoutException -> {
                    // This uses the same connectivity check as the branch above, but the connected
                    // case shows its own resource, so timeouts and connect failures give different
                    // texts.
                    val appContext = AppContext.instance
                    val connectivityManager = appContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork = connectivityManager.activeNetwork
                        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                    } else {
                        @Suppress("DEPRECATION")
                        connectivityManager.activeNetworkInfo?.isConnected == true
                    }

                    if (!isConnected) {
                        if (showToast) {
                            val message = appContext.getContext().resources.getString(2131821094)
                            if (message != null && (message != app.toast.ToastGuard.lastText || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= TOAST_DEBOUNCE_MS)) {
                                app.toast.ToastGuard.lastText = message
                                app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                                app.toast.Toasts.show(4, message, null, Handler(Looper.getMainLooper()))
                            }
                        }
                    } else if (showToast) {
                        val message = appContext.getContext().resources.getString(2131821092)
                        if (message != null && (message != app.toast.ToastGuard.lastText || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= TOAST_DEBOUNCE_MS)) {
                            app.toast.ToastGuard.lastText = message
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                            app.toast.Toasts.show(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
                is SilentException, is SilentResultException -> {
                }
                is ApiException -> {
                    if (showToast) {
                        val message = error.errorMessage
                        // A null errorMessage shows nothing and leaves ToastGuard unchanged.
                        if (message != null && (message != app.toast.ToastGuard.lastText || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= TOAST_DEBOUNCE_MS)) {
                            app.toast.ToastGuard.lastText = message
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                            app.toast.Toasts.show(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun navigateToReader(book: BookBean?, chapter: Int, fromDownload: Boolean) {
            ARouter.getInstance()
            // Routes through ARouter to the reader path, passing the book (which may be null), the
            // chapter index and the from-download flag as extras.
            ARouter.getInstance().build("/bookreader/BookReadActivity")
                .withParcelable("book", book)
                .withInt("chapter", chapter)
                .withBoolean("from_download", fromDownload)
                .navigation()
        }

        /**
         * Opens the reader; bit 2 of [flags] replaces [chapter] with 0.
         */
        @JvmStatic
        fun navigateToReaderWithDefaults(book: BookBean?, chapter: Int, flags: Int) {
            // Example: flags = 3 contains value 2, so chapter 7 becomes 0, while flags = 1 keeps
            // 7. The from-download extra is always false on this path.
            navigateToReader(book, if ((flags and 2) != 0) 0 else chapter, false)
        }

        @JvmStatic
        fun navigateToBookDetail(bookId: String) {
            ARouter.getInstance()
            // Opens the book detail route with the id as a string extra. An empty id is passed
            // through unchecked.
            ARouter.getInstance().build("/bookdetail/BookDetailActivity")
                .withString("book_id", bookId)
                .navigation()
        }

        @JvmStatic
        fun loadSystemConfiguration(context: Context, trigger: Int) {
            var observable: Observable<SystemConfigurationResultBean>? = null
            // The null check is repeated inside a lock on SystemConfigRepository's class. A fresh
            // Observable from ConfigSource is built only when the cache is still empty at the
            // second check.
            if (SystemConfigRepository.cached == null) {
                synchronized(SystemConfigRepository::class.java) {
                    if (SystemConfigRepository.cached == null) {
                        observable = Observable.create(ConfigSource(4))
                    }
                }
            }
            // If the cache was filled by the time the lock was taken, observable stays null and
            // the cached value is emitted once through just. The !! relies on cached not becoming
            // null again between the check and this line.
            val source = observable ?: Observable.just(SystemConfigRepository.cached!!)

            // Success goes to a ConfigCallback built from the context and trigger, wrapped with
            // code 4. Errors go to the shared ResultCallbackHolder.callback, wrapped with code 5.
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConsumerAdapter(4, ConfigCallback(context, trigger)),
                    ConsumerAdapter(5, ResultCallbackHolder.callback)
                )
        }

        @JvmStatic
        fun setViewsVisible(visible: Boolean, vararg views: View?) {
            // Null entries are skipped. false sets GONE rather than INVISIBLE, so hidden views
            // take no layout space.
            views.forEach { view ->
                if (view != null) {
                    if (visible) view.visibility = View.VISIBLE else view.visibility = View.GONE
                }
            }
        }

        /**
         * Bit 4 of [flags] replaces [title] with an empty one; bit 8 sets a black title colour.
         */
        @JvmStatic
        fun openWebView(context: Context, url: String, title: String?, flags: Int) {
            // When flag value 4 is clear, title must be non-null, because !! throws on null.
            val pageTitle: String = if ((flags and 4) != 0) "" else title!!
            // Example: flags = 12 gives an empty title and colour 0xFF000000, which is opaque
            // black. flags = 0 keeps the title and passes 0.
            val titleColor = if ((flags and 8) != 0) 0xFF000000.toInt() else 0
            // A blank URL, such as one made only of spaces, opens nothing and returns silently.
            // The title is evaluated first, so a null title with flag 4 clear throws even then.
            if (!url.isBlank()) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", pageTitle)
                intent.putExtra("title_color", titleColor)
                // Banners and messages pass the application context: the page then opens in a new task.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun trackEvent(context: Context, eventId: String) {
            // Every event carries the same single parameter, event_type set to default, and is
            // sent through MobclickAgent.onEventObject.
            val params = HashMap<String, Any>()
            params["event_type"] = "default"
            MobclickAgent.onEventObject(context, eventId, params)
        }

        @JvmStatic
        fun getBaseUrl(): String {
            // Chooses between the production address and a development address by
            // ConstantsStub.useProductionServer. The flag is read on each call, so a change to it
            // takes effect on the next call.
            return if (ConstantsStub.useProductionServer) {
                "https://books.example"
            } else {
                "http://192.168.1.67:8080"
            }
        }
    }
}
