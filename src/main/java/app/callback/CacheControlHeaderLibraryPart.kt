/*
 * One object fills many callback roles at once, and its type field picks how the varying members
 * behave: media data source, loader creation, buffer size and scale. Other members act the same
 * for every type. They log uncaught executor errors, copy an animated image's raw frame data into
 * a byte resource, open and close read-only file descriptors, and read an OAID through reflection.
 * The companion builds typefaces from a family name, a style and an italic flag.
 */
package app.callback

import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import app.animation.AnimatedFrameDrawable
import app.buffer.ArraySlice
import app.common.TypeChecker
import app.decoder.FrameDecoder
import app.device.PreferenceUtils
import app.device.TypefaceProvider
import app.executor.UncaughtErrorHandler
import app.geometry.SizeMath
import app.identifier.IdentifierReflection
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
import app.oaid.OaidProvider
import app.options.LoadOptions
import app.pool.ReleaseListener
import app.reader.FontStyleProvider
import app.reader.HttpInternal
import app.resource.ResourceHandle
import app.scale.ScaleStrategy
import app.size.BufferSizeProvider
import app.store.DataCallback
import app.transcode.ByteArrayResource
import app.transcode.Transcoder

/**
 * The library half of CacheControlHeader, moved out verbatim (Glide, Compose, Umeng OAID internals); out of the build.
 */
class CacheControlHeaderLibraryPart(@JvmField var type: Int) :
    TypefaceProvider, ScaleStrategy, TypeChecker, LoaderFactory, DescriptorOpener,
    Transcoder, OaidProvider, UncaughtErrorHandler, MediaSourceInitializer,
    ReleaseListener, DataCallback, BufferSizeProvider,
    FontStyleProvider {

    /**
     * The no-argument form uses type 13, which setDataSource treats as an asset file descriptor.
     */
    constructor() : this(13)

    /**
     * Keeps the types 4, 5 and 19..29; any other type falls back to 3.
     */
    constructor(type: Int, flags: Int) : this(
        if (type == 4 || type == 5 || type in 19..29) {
            // For example, (20, anything) keeps 20 while (7, anything) becomes 3; flags is never
            // read.
            type
        } else {
            3
        }
    )

    /**
     * The throwable is only logged, and only when the GlideExecutor tag allows ERROR level;
     * nothing is rethrown.
     */
    override fun accept(e: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
        }
    }

    fun isStringOrNull(o: Any?): Boolean = o is String || o == null

    /**
     * Nulls count as a match as well as strings.
     */
    override fun matches(o: Any?): Boolean = isStringOrNull(o)

    override fun transcode(resource: ResourceHandle, options: LoadOptions): ResourceHandle {
        // The decoder's raw data is taken as a read-only view with its own position, so the copy
        // below leaves the decoder's buffer position untouched.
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
        // The backing array is handed out as it is only when the slice covers all of it: offset 0
        // and a limit equal to the array length. Otherwise a fresh array of limit bytes is filled.
        if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            bytes = buffer.array()
        } else {
            // Copy the whole buffer from its start.
            val copy = buffer.asReadOnlyBuffer()
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, data: Any) {
        // Type 13 reads the window an asset descriptor marks (start offset and length). Every
        // other type expects a ParcelFileDescriptor and passes the whole file.
        when (type) {
            13 -> {
                val afd = data as AssetFileDescriptor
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
            // Type 9 passes this object to OpenerBridge, whose opener members here open files
            // read-only as ParcelFileDescriptors. Type 11 builds an asset URI loader and every
            // other type a stream loader, each built from what options gives for its key and data
            // classes.
            9 -> FileDescriptorLoader(0, OpenerBridge(0, this))
            11 -> AssetUriLoader(options.get(Uri::class.java, AssetFileDescriptor::class.java), 0)
            else -> StreamUrlLoader(options.get(ContentKey::class.java, InputStream::class.java))
        }
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * Type 0 answers 16 and every other type 8.
     */
    fun getBufferSize(): Int = if (type == 0) 16 else 8

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    fun calculateScale(srcSize: Long, dstSize: Long): Long {
        // Type 0 scales by the larger of the width and height ratios, so the source covers dst;
        // type 4 scales by the smaller, so it fits inside. For src 200×100 and dst 100×100 the
        // ratios are 0.5 and 1, giving 1 for type 0 and 0.5 for type 4.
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
                // Other types never enlarge. A source that already fits, such as 50×50 into
                // 100×100, keeps scale 1, while the 200×100 source above still shrinks by 0.5.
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
        // When IdentifierReflection has no manager class or no manager, the lookup gives null at
        // once.
        val supported = IdentifierReflection.idManagerClass != null && IdentifierReflection.idManager != null
        var oaid: String? = null
        if (!supported) {
            return null
        }
        val manager = IdentifierReflection.idManager
        if (manager != null) {
            val method = IdentifierReflection.getOaidMethod
            if (method != null) {
                // A failing call, or a result that is not a String (the cast throws inside the
                // try), is logged and leaves the answer null.
                try {
                    val result = method.invoke(manager, context)
                    if (result != null) {
                        oaid = result as String
                    }
                } catch (e: Exception) {
                    Log.e("IdentifierManager", "invoke exception!", e)
                }
            }
        }
        return oaid
    }

    /**
     * Both release hooks do nothing.
     */
    override fun release() {
    }

    override fun onReleased(data: Any) {
    }

    companion object {

        @JvmStatic
        fun createStyledTypeface(fontFamily: String?, style: HttpInternal, isItalic: Int): Typeface {
            // An italic flag of 0, the default style and no family name give the plain default
            // typeface. Further down, only isItalic 1 means italic.
            return if (isItalic == 0 && style == HttpInternal.DEFAULT && (fontFamily == null || fontFamily.isEmpty())) {
                Typeface.DEFAULT
            } else {
                val baseTypeface = if (fontFamily == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(fontFamily, Typeface.NORMAL)
                }
                // This three-argument create takes style.type as a weight and applies it on top of
                // the family's normal typeface.
                Typeface.create(baseTypeface, style.type, isItalic == 1)
            }
        }

        @JvmStatic
        fun createTypeface(fontFamily: String?, style: HttpInternal, isItalic: Int): Typeface {
            return if (isItalic == 0 && style == HttpInternal.DEFAULT && (fontFamily == null || fontFamily.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // PreferenceUtils.handleStyle merges the style and the italic flag into one style
                // value. Without a family name, the default typeface for that style is used.
                val typefaceStyle = PreferenceUtils.handleStyle(style, isItalic)
                if (fontFamily == null || fontFamily.isEmpty()) {
                    Typeface.defaultFromStyle(typefaceStyle)
                } else {
                    Typeface.create(fontFamily, typefaceStyle)
                }
            }
        }

    }
}
