package app.callback

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_webview.ui.activity.WebViewActivity
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.Buffer
import java.util.HashMap

import app.animation.AnimatedFrameDrawable
import app.base.AppContext
import app.book.model.BookBean
import app.buffer.ArraySlice
import app.common.TypeChecker
import app.config.SystemConfigRepository
import app.decoder.FrameDecoder
import app.device.PreferenceUtils
import app.device.TypefaceProvider
import app.env.ConstantsStub
import app.executor.UncaughtErrorHandler
import app.function.ConsumerAdapter
import app.geometry.SizeMath
import app.handler.ResultCallbackHolder
import app.identifier.IdentifierReflection
import app.lifecycle.ResultCallback
import app.loader.AssetUriLoader
import app.loader.ContentKey
import app.loader.DataLoader
import app.loader.DescriptorOpener
import app.loader.FileDescriptorLoader
import app.loader.LoaderFactory
import app.loader.LoaderOptions
import app.loader.OpenerBridge
import app.loader.StreamUrlLoader
import app.media.MediaSourceInitializer
import com.alibaba.android.arouter.launcher.ARouter
import app.network.error.ApiException
import app.network.error.NetworkUnavailableException
import app.network.error.SilentException
import app.network.error.SilentResultException
import app.oaid.OaidProvider
import app.options.LoadOptions
import app.pool.ReleaseListener
import app.reader.FontStyleProvider
import app.reader.HttpInternal
import app.resource.ResourceHandle
import app.rx.ResultObserver
import app.scale.ScaleStrategy
import app.settings.ConfigCallback
import app.size.BufferSizeProvider
import app.source.ConfigSource
import app.store.DataCallback
import app.transcode.ByteArrayResource
import app.transcode.Transcoder

/**
 * Shared implementation of several callbacks; [type] selects the behaviour of the type-dependent methods.
 */
class CacheControlHeader(@JvmField var type: Int) : ResultCallback,
    TypefaceProvider, ScaleStrategy, TypeChecker, LoaderFactory, DescriptorOpener,
    Transcoder, OaidProvider, UncaughtErrorHandler, MediaSourceInitializer,
    ReleaseListener, DataCallback, BufferSizeProvider,
    FontStyleProvider {

    /**
     * Type 13 selects the AssetFileDescriptor path in setDataSource.
     */
    constructor() : this(13)

    /**
     * Keeps the types 4, 5 and 19..29; any other type falls back to 3.
     */
    constructor(type: Int, flags: Int) : this(
        if (type == 4 || type == 5 || type in 19..29) {
            type
        } else {
            3
        }
    )

    override fun onSuccess(bean: BaseBean) {
    }

    override fun onError(e: Throwable) {
    }

    override fun accept(e: Throwable) {
        // The throwable is logged only when the tag is enabled at ERROR; otherwise it is dropped.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
        }
    }

    fun isStringOrNull(o: Any?): Boolean = o is String || o == null

    /**
     * Null counts as a match, as does any String.
     */
    override fun matches(o: Any?): Boolean = isStringOrNull(o)

    override fun transcode(resource: ResourceHandle, options: LoadOptions): ResourceHandle {
        val buffer = ((resource.get() as AnimatedFrameDrawable).state.frameLoader.decoder as FrameDecoder).rawData
            .asReadOnlyBuffer()
        val slice: ArraySlice?
        if (!buffer.isReadOnly && buffer.hasArray()) {
            val array = buffer.array()
            val arrayOffset = buffer.arrayOffset()
            val limit = buffer.limit()
            slice = ArraySlice(array, arrayOffset, limit)
        } else {
            slice = null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            // The backing array is reused only when the slice covers it exactly, from offset 0 to
            // its full length; otherwise it is copied.
            bytes = buffer.array()
        } else {
            // Copy the whole buffer from its start.
            val copy = buffer.asReadOnlyBuffer()
            // The copy is as long as the limit; a limit of 1024 gives 1024 bytes.
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, data: Any) {
        // Type 13, the default from the no-argument constructor, expects an AssetFileDescriptor;
        // every other type expects a ParcelFileDescriptor. Any other data type throws
        // ClassCastException.
        when (type) {
            13 -> {
                val afd = data as AssetFileDescriptor
                // Offset and length are passed because an asset descriptor can point into a larger
                // file.
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                val pfd = data as ParcelFileDescriptor
                retriever.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun createLoader(options: LoaderOptions): DataLoader {
        return when (type) {
            // Type 9 loads file descriptors opened through this object's open.
            9 -> FileDescriptorLoader(0, OpenerBridge(0, this))
            // Type 11 loads asset descriptors by Uri; all other types load input streams.
            11 -> AssetUriLoader(options.get(Uri::class.java, AssetFileDescriptor::class.java), 0)
            else -> StreamUrlLoader(options.get(ContentKey::class.java, InputStream::class.java))
        }
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    override fun getDataClass(): Class<*> {
        // This matches the type returned by open and cast in close.
        return ParcelFileDescriptor::class.java
    }

    /**
     * 16 for type 0, 8 for every other type.
     */
    fun getBufferSize(): Int = if (type == 0) 16 else 8

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // Read-only; a missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    fun calculateScale(srcSize: Long, dstSize: Long): Long {
        // Type 0 takes the larger axis ratio so the source covers the destination; type 4 takes
        // the smaller so it fits inside. For a 200x100 source and a 100x100 destination, type 0
        // gives max(0.5, 1.0) = 1.0 and type 4 gives 0.5.
        return when (type) {
            0 -> {
                val scale = Math.max(
                    SizeMath.width(dstSize) / SizeMath.width(srcSize),
                    SizeMath.height(dstSize) / SizeMath.height(srcSize)
                )
                androidx.compose.ui.layout.u62cu637u644u645u627u638u62au633_2.جطلماظتس(scale, scale)
            }
            4 -> {
                val scale = Math.min(
                    SizeMath.width(dstSize) / SizeMath.width(srcSize),
                    SizeMath.height(dstSize) / SizeMath.height(srcSize)
                )
                androidx.compose.ui.layout.u62cu637u644u645u627u638u62au633_2.جطلماظتس(scale, scale)
            }
            else -> {
                // Any other type only shrinks: a source that already fits keeps scale 1, so it is
                // never enlarged.
                if (SizeMath.width(srcSize) <= SizeMath.width(dstSize) &&
                    SizeMath.height(srcSize) <= SizeMath.height(dstSize)
                ) {
                    androidx.compose.ui.layout.u62cu637u644u645u627u638u62au633_2.جطلماظتس(1.0f, 1.0f)
                } else {
                    val scale = Math.min(
                        SizeMath.width(dstSize) / SizeMath.width(srcSize),
                        SizeMath.height(dstSize) / SizeMath.height(srcSize)
                    )
                    androidx.compose.ui.layout.u62cu637u644u645u627u638u62au633_2.جطلماظتس(scale, scale)
                }
            }
        }
    }

    override fun getOaid(context: Context): String? {
        // Returns null when the reflected class or instance is missing.
        val supported = IdentifierReflection.idManagerClass != null && IdentifierReflection.idManager != null
        var oaid: String? = null
        if (!supported) {
            return null
        }
        val manager = IdentifierReflection.idManager
        if (manager != null) {
            val method = IdentifierReflection.getOaidMethod
            if (method != null) {
                try {
                    val result = method.invoke(manager, context)
                    if (result != null) {
                        // A non-String result throws ClassCastException, which is caught below, so
                        // null is returned.
                        oaid = result as String
                    }
                } catch (e: Exception) {
                    Log.e("IdentifierManager", "invoke exception!", e)
                }
            }
        }
        return oaid
    }

    override fun release() {
    }

    override fun onReleased(data: Any) {
    }

    companion object {

        private const val TOAST_DEBOUNCE_MS = 3000L

        @JvmStatic
        fun subscribeOnIo(source: Observable<*>, callback: ResultCallback) {
            // The work runs on the IO scheduler and the callback runs on the main thread.
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultObserver(callback, true))
        }

        @JvmStatic
        fun handleError(error: Throwable?, showToast: Boolean) {
            // A message is shown unless the same one was shown less than TOAST_DEBOUNCE_MS ago.
            when (error) {
                is NetworkUnavailableException -> {
                    if (showToast) {
                        val message = AppContext.instance.getContext().resources.getString(2131821094)
                        // The same message is shown again only after TOAST_DEBOUNCE_MS; a
                        // different message shows at once. For example, shown at t=0, the same
                        // text at t=2500 is skipped and at t=3000 is shown.
                        if (message != null && (message != com.bumptech.glide.u62au628u637_2.غخززب || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= TOAST_DEBOUNCE_MS)) {
                            // The last message and its time are stored before the message is
                            // shown, so the next call compares against this one.
                            com.bumptech.glide.u62au628u637_2.غخززب = message
                            com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis()
                            androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
                is ConnectException, is UnknownHostException -> {
                    val appContext = AppContext.instance
                    val connectivityManager = appContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A network counts as connected only if it reports internet capability, so a
                    // network without it takes the offline message; versions below M fall back to
                    // the deprecated NetworkInfo check.
                    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork = connectivityManager.activeNetwork
                        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                    } else {
                        @Suppress("DEPRECATION")
                        connectivityManager.activeNetworkInfo?.isConnected == true
                    }

                    // The offline message is chosen first, so a connection failure while offline
                    // never shows the server-side message.
                    if (!isConnected) {
                        if (showToast) {
                            val message = appContext.getContext().resources.getString(2131821094)
                            if (message != null && (message != com.bumptech.glide.u62au628u637_2.غخززب || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= TOAST_DEBOUNCE_MS)) {
                                com.bumptech.glide.u62au628u637_2.غخززب = message
                                com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis()
                                androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, message, null, Handler(Looper.getMainLooper()))
                            }
                        }
                    } else if (showToast) {
                        val message = appContext.getContext().resources.getString(2131821091)
                        if (message != null && (message != com.bumptech.glide.u62au628u637_2.غخززب || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= TOAST_DEBOUNCE_MS)) {
                            com.bumptech.glide.u62au628u637_2.غخززب = message
                            com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis()
                            androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
                is SocketTimeoutException -> {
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
                            if (message != null && (message != com.bumptech.glide.u62au628u637_2.غخززب || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= TOAST_DEBOUNCE_MS)) {
                                com.bumptech.glide.u62au628u637_2.غخززب = message
                                com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis()
                                androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, message, null, Handler(Looper.getMainLooper()))
                            }
                        }
                    } else if (showToast) {
                        val message = appContext.getContext().resources.getString(2131821092)
                        if (message != null && (message != com.bumptech.glide.u62au628u637_2.غخززب || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= TOAST_DEBOUNCE_MS)) {
                            com.bumptech.glide.u62au628u637_2.غخززب = message
                            com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis()
                            androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
                is SilentException, is SilentResultException -> {
                }
                is ApiException -> {
                    if (showToast) {
                        val message = error.errorMessage
                        // A null errorMessage shows nothing.
                        if (message != null && (message != com.bumptech.glide.u62au628u637_2.غخززب || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= TOAST_DEBOUNCE_MS)) {
                            com.bumptech.glide.u62au628u637_2.غخززب = message
                            com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis()
                            androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, message, null, Handler(Looper.getMainLooper()))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun navigateToReader(book: BookBean?, chapter: Int, fromDownload: Boolean) {
            ARouter.getInstance()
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
            // fromDownload is always false on this path.
            navigateToReader(book, if ((flags and 2) != 0) 0 else chapter, false)
        }

        @JvmStatic
        fun navigateToBookDetail(bookId: String) {
            ARouter.getInstance()
            ARouter.getInstance().build("/bookdetail/BookDetailActivity")
                .withString("book_id", bookId)
                .navigation()
        }

        @JvmStatic
        fun loadSystemConfiguration(context: Context, trigger: Int) {
            var observable: Observable<SystemConfigurationResultBean>? = null
            // When nothing is cached, a fresh source fetches the configuration; otherwise the
            // cached bean is emitted.
            if (SystemConfigRepository.cached == null) {
                synchronized(SystemConfigRepository::class.java) {
                    if (SystemConfigRepository.cached == null) {
                        observable = Observable.create(ConfigSource(4))
                    }
                }
            }
            // A null observable means the cache was filled, so cached is non-null here.
            val source = observable ?: Observable.just(SystemConfigRepository.cached!!)

            // Results and errors both arrive on the main thread; errors go to the shared holder
            // callback.
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConsumerAdapter(4, ConfigCallback(context, trigger)),
                    ConsumerAdapter(5, ResultCallbackHolder.callback)
                )
        }

        @JvmStatic
        fun setViewsVisible(visible: Boolean, vararg views: View?) {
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
            // A null title throws unless bit 4 is set. This runs before the URL check, so it
            // throws even when the URL is blank.
            val pageTitle: String = if ((flags and 4) != 0) "" else title!!
            // 0xFF000000 is opaque black as an ARGB int; without bit 8 the colour is 0.
            val titleColor = if ((flags and 8) != 0) 0xFF000000.toInt() else 0
            // A blank URL opens nothing.
            if (!url.isBlank()) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", pageTitle)
                intent.putExtra("title_color", titleColor)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun createStyledTypeface(fontFamily: String?, style: HttpInternal, isItalic: Int): Typeface {
            // The plain case returns the shared default typeface.
            return if (isItalic == 0 && style == HttpInternal.DEFAULT && (fontFamily == null || fontFamily.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // Only null falls back to the default here; an empty non-null family goes to
                // Typeface.create unchanged.
                val baseTypeface = if (fontFamily == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(fontFamily, Typeface.NORMAL)
                }
                // Only 1 means italic; other non-zero values are not italic but still skip the
                // plain case.
                Typeface.create(baseTypeface, style.type, isItalic == 1)
            }
        }

        @JvmStatic
        fun createTypeface(fontFamily: String?, style: HttpInternal, isItalic: Int): Typeface {
            return if (isItalic == 0 && style == HttpInternal.DEFAULT && (fontFamily == null || fontFamily.isEmpty())) {
                Typeface.DEFAULT
            } else {
                val typefaceStyle = PreferenceUtils.handleStyle(style, isItalic)
                // Unlike createStyledTypeface, an empty family is treated like null.
                if (fontFamily == null || fontFamily.isEmpty()) {
                    Typeface.defaultFromStyle(typefaceStyle)
                } else {
                    Typeface.create(fontFamily, typefaceStyle)
                }
            }
        }

        @JvmStatic
        fun trackEvent(context: Context, eventId: String) {
            val params = HashMap<String, Any>()
            params["event_type"] = "default"
            // Every event carries event_type "default".
            MobclickAgent.onEventObject(context, eventId, params)
        }

        @JvmStatic
        fun getBaseUrl(): String {
            // The flag alone picks the server; no other setting is consulted.
            return if (ConstantsStub.useProductionServer) {
                "https://books.example"
            } else {
                "http://192.168.1.67:8080"
            }
        }
    }
}
