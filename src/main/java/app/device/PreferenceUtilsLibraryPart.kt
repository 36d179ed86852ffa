/*
 * Gathers unrelated device and library helpers in one class, where the type field chooses the
 * branch in several methods. getOaid reads an id in one of two ways. One is a content provider
 * query, with a time-limited cache kept by the OpenIdProvider from isDeviceRooted(). The other is
 * IdentifierClient, which registers a content observer on first use. The companion object holds
 * stateless helpers: it packs layout constraints into one long, rebuilds a SavedStateHandle from
 * bundles, builds a line Path, and deletes text around the cursor without splitting surrogate
 * pairs or emoji spans. The other overrides give fixed answers or do nothing.
 */
package app.device

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.SavedStateHandle
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import buffer.ByteBufferUtils
import callback.DecodeCallback
import ui.compat.UiCompat
import constraints.ConstraintsOffsets
import decode.DecodeTarget
import encoder.EncodeOptions
import encoder.ResourceWriter
import app.executor.UncaughtErrorHandler
import gif.AnimatedGifDrawable
import gifdecoder.GifFrameDecoder
import grid.GridConfig
import identifier.IdObserver
import identifier.IdentifierClient
import listing.ListConfig
import listing.ListHandler
import loader.DelegatingLoader
import loader.FactoryLoader
import loader.Loader
import loader.LoaderRegistry
import loader.Preconditions
import loader.SimpleLoader
import openid.OpenIdProvider
import opener.UriOpener
import recycle.Recycler
import resource.ResourceEntry
import resource.ResourceHolder
import ui.ViewConfig
import utils.AppUtils

class PreferenceUtilsLibraryPart : AppUtils, GridConfig, ViewConfig, ListConfig, UncaughtErrorHandler, Preconditions,
    Recycler, ResourceWriter, DecodeCallback, ListHandler {
    /**
     * A type of 28 takes the id from OpenIdProvider and its cache. Every other type takes it from
     * IdentifierClient. Both paths return null when nothing could be read.
     */
    public override fun getOaid(context: Context): String? {
        when (this.type) {
            28 -> {
                var mApplication: Context? = null
                try {
                    // The reflected currentApplication method is looked up once and kept in
                    // UiCompat.reflectedMethod, so later calls reuse it. Any failure is logged and
                    // leaves mApplication null, and then this branch returns null.
                    UiCompat.reflectedMethod = UiCompat.reflectedMethod ?: @Suppress("UNCHECKED_CAST") (Class.forName("android.app.ActivityThread") as Class<Any>).getMethod("currentApplication").apply { isAccessible = true }
                    mApplication = UiCompat.reflectedMethod!!.invoke(null) as Context?
                } catch (e: Exception) {
                    Log.e("OpenIdHelper", "ActivityThread:currentApplication --> $e")
                }

                var oaid: String? = null
                if (mApplication != null && OpenIdProvider.isDeviceRooted().fallbackInstance(mApplication, false)) {
                    val provider = OpenIdProvider.isDeviceRooted()
                    val applicationContext = context.applicationContext
                    val cache = provider.cache
                    // With no cache object there is no query at all, so the result stays null.
                    if (cache != null) {
                        // An unexpired entry is returned without a query. expireTime is compared
                        // against wall-clock milliseconds.
                        if (cache.expireTime > System.currentTimeMillis()) {
                            // Cached id is still valid
                            oaid = cache.value
                        } else if (provider.fallbackInstance(applicationContext, true)) {
                            val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                            var cursor: Cursor? = null
                            try {
                                // cache.queryArg is passed as the selection arguments. When a
                                // cursor comes back, the parsed value and expireTime replace the
                                // cached ones, so a call made before that time skips the query.
                                cursor = applicationContext.contentResolver.query(uri, null, null, arrayOf(cache.queryArg), null)
                                if (cursor != null) {
                                    val result = OpenIdProvider.parseResult(cursor)
                                    oaid = result.value
                                    cache.value = oaid
                                    cache.expireTime = result.expireTime
                                    // Any result code other than 1000 makes the provider refresh
                                    // its support state. The value just read is still cached and
                                    // returned.
                                    if (result.code != 1000) {
                                        provider.updateSupportState(applicationContext)
                                        if (!provider.fallbackInstance(applicationContext, false)) {
                                            "not support, forceQuery isSupported: " + provider.fallbackInstance(applicationContext, true).toString()
                                        }
                                    }
                                } else if (provider.fallbackInstance(applicationContext, false)) {
                                    "forceQuery isSupported : " + provider.fallbackInstance(applicationContext, true).toString()
                                }
                            } catch (e: Exception) {
                                e.message
                            } finally {
                                // The cursor is closed whether the query returns normally or
                                // throws.
                                cursor?.close()
                            }
                        }
                    }
                }
                return oaid
            }
        }
        var oaid: String? = null
        IdentifierClient.getInstance(context)
        if (IdentifierClient.isEnabled) {
            IdentifierClient.getInstance(context)
            if (IdentifierClient.isEnabled) {
                // A null stateNone starts a setup: init, then an observer registered on the id URI
                // with descendants included. The observer is registered only when none is set yet,
                // and stateNone is read again afterwards.
                oaid = IdentifierClient.stateNone
                if (oaid == null) {
                    IdentifierClient.init(0, null)
                    if (IdentifierClient.observer == null) {
                        val mContext = IdentifierClient.context
                        IdentifierClient.observer = IdObserver(IdentifierClient.instance, 0)
                        mContext.contentResolver.registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, IdentifierClient.observer)
                    }
                    oaid = IdentifierClient.stateNone
                }
            }
        }
        return oaid
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package of that name is installed. The returned
        // array is nullable.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Clears the list in place. Null, or anything that is not a MutableList, fails the cast.
     */
    override fun clearList(o: Any?) {
        (o as MutableList<*>).clear()
    }

    override fun encode(o: Any?, file: File, options: EncodeOptions): Boolean {
        // The holder must hold an AnimatedGifDrawable whose frame decoder is a GifFrameDecoder.
        // Any other type fails a cast, which is not caught here.
        val drawable = (o as ResourceHolder<*>).get() as AnimatedGifDrawable
        var success = false
        try {
            // A read-only view is written, so the decoder's raw bytes cannot be changed through it
            // and the original buffer's position is left alone. The options are not used.
            ByteBufferUtils.write((drawable.state.frameLoader.decoder as GifFrameDecoder).rawData.asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            // Only an IOException is caught. It gives false, and the warning is logged only when
            // the GifEncoder tag allows WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    /**
     * Types 8 and 9 get their own loaders. Every other type wraps the registry's fallback loader
     * for Uri to InputStream.
     */
    override fun createLoader(registry: LoaderRegistry): Loader {
        return when (this.type) {
            8 -> FactoryLoader(0, UriOpener(25, this))
            9 -> SimpleLoader(0)
            else -> DelegatingLoader(registry.fallback(Uri::class.java, InputStream::class.java), 0)
        }
    }

    fun getProviderInfo(info: ResolveInfo): ProviderInfo {
        // Always throws, whatever the input.
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    override fun onResult(bitmap: Bitmap, target: DecodeTarget) {}
    override fun onError(e: Throwable) {}
    override fun onChanged(i: Int, o: Any?) {}
    /**
     * Always 1; the options are not read.
     */
    override fun getSampleSize(options: EncodeOptions): Int = 1
    /**
     * Returns a new ResourceEntry on every call, never a shared one.
     */
    override fun createDefault(): Any {
        return ResourceEntry()
    }

    override fun isStringOrNull(o: Any?): Boolean? {
        // True for null and for any String, the empty one included. False for everything else, and
        // never null.
        return (o is String) || (o == null)
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onRelease() {}

    /**
     * Always an empty list; the manager and the intent are not consulted.
     */
    fun queryIntentActivities(manager: PackageManager, intent: Intent): List<ResolveInfo> = Collections.emptyList()

    /**
     * Always false, whatever spans are set.
     */
    fun hasSpans(spannable: Spannable): Boolean = false

    companion object {
        // Packs min/max width and height into a single long; the width's bit size picks the layout
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded max (Int.MAX_VALUE) falls back to the min when bit sizes are chosen,
            // and the width and height sizes together may not pass 31 bits. For example, a max
            // width of 100000 needs 18 bits and a max height of 20000 needs 15, which makes 33 and
            // throws. A max width of 100 with a max height of 200 needs 13 plus 13 and passes.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = sizeBits(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = sizeBits(widthValue)
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException("Can't represent a width of $widthValue and height of $heightValue in Constraints")
            }
            // Each width size gets a two-bit code: 13 gives 3, 18 gives 1, 15 gives 2 and 16 gives
            // 0. The code also indexes heightOffsets.
            val focus = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Max values are stored plus one, so 0 can mean unbounded. For example, a max width of
            // 100 is stored as 101.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val heightOffset = ConstraintsOffsets.heightOffsets[focus.toInt()]
            // Focus sits in bits 0 to 1, min width starts at bit 2 and max width at bit 33. Min
            // height sits at this focus's offset, with max height 31 bits above it.
            return (maxWidthValue.toLong() shl 33) or (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl heightOffset) or (maxHeightValue.toLong() shl (heightOffset + 31))
        }

        @JvmStatic
        fun restoreState(originalState: Bundle?, retainedState: Bundle?): SavedStateHandle {
            // With no original state, the retained bundle is copied key by key into a new handle,
            // and when both are null an empty handle is made. When an original state is given, the
            // retained bundle is ignored.
            if (originalState == null) {
                return if (retainedState == null) {
                    SavedStateHandle()
                } else {
                    val current = retainedState.keySet().fold(HashMap<String, Any?>()) { collection, key -> collection.apply { put(key, retainedState[key]) } }
                    SavedStateHandle(current)
                }
            }
            val keys = originalState.getParcelableArrayList<Parcelable>("keys")
            val values = originalState.getParcelableArrayList<Parcelable>("values")
            // The original state must hold keys and values lists of equal length. Entry i maps
            // keys[i] to values[i], a repeated key keeps its last value, and the LinkedHashMap
            // keeps the keys' order. Any other shape throws.
            if (keys != null && values != null && keys.size == values.size) {
                val fields = LinkedHashMap<String, Any?>()

                for ((i, key) in keys.withIndex()) {
                    fields[key as String] = values[i]
                }

                return SavedStateHandle(fields)
            }

            throw IllegalStateException("Invalid bundle passed as restored state")
        }

        @JvmStatic
        fun createPath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // A single straight segment from start to end that is never closed.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun sizeBits(value: Int): Int {
            return when {
                // The bounds are strict: 8190 fits 13 bits but 8191 needs 15. From 262143 up the
                // method throws, because such a size cannot be packed.
                value < 8191 -> 13
                value < 32767 -> 15
                value < 65535 -> 16
                value < 262143 -> 18
                else -> throw IllegalArgumentException("Can't represent a size of $value in Constraints")
            }
        }

        @JvmStatic
        fun deleteSurroundingText(inputConnection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int, update: Boolean): Boolean {
            // Returns false with nothing deleted when either argument is null, a length is
            // negative, there is no selection, or the selection is more than a cursor.
            if (editable != null && inputConnection != null) {
                if (beforeLength < 0 || afterLength < 0) {
                    return false
                }
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                if (start == -1 || end == -1 || start != end) {
                    return false
                }
                // With update the lengths count code points, and a range that would split a pair
                // or meet an unpaired surrogate is refused. Without it they count chars and are
                // clamped to the text.
                if (update) {
                    // Step back over beforeLength code points without splitting a surrogate pair
                    var after: Int = -1
                    var i = Math.max(beforeLength, 0)
                    val before = editable.length
                    if (start in 0..before && i >= 0) {
                        var bSeenHigh = false
                        var count = i
                        // Going backwards, a low surrogate must be followed by a high one to count
                        // as one code point. A lone high surrogate, or a low one with no high
                        // before it, sets start to -1. For example, in "a😀" with the cursor at 3
                        // and beforeLength 1, the pair at 1..2 is read and start ends at 1.
                        loop@ while (true) {
                            if (count == 0) break
                            start--
                            if (start >= 0) {
                                val putItem: Char = editable[start]
                                if (!bSeenHigh) {
                                    when {
                                        Character.isSurrogate(putItem) -> {
                                            if (!Character.isHighSurrogate(putItem)) {
                                                if (Character.isLowSurrogate(putItem)) {
                                                    bSeenHigh = true
                                                    continue@loop
                                                }
                                            }
                                            start = -1
                                            break@loop
                                        }
                                        else -> {
                                            count--
                                        }
                                    }
                                } else if (!Character.isHighSurrogate(putItem)) {
                                    start = -1
                                    break@loop
                                } else {
                                    count--
                                    bSeenHigh = false
                                }
                            } else {
                                // Reaching the start of the text ends the walk at 0, unless it
                                // stopped between the two halves of a pair.
                                start = if (bSeenHigh) -1 else 0
                                break@loop
                            }
                        }
                    } else {
                        start = -1
                    }
                    // Step forward over afterLength code points the same way
                    i = Math.max(afterLength, 0)
                    val after2 = editable.length
                    if (end in 0..after2 && i >= 0) {
                        var bSeenLow = false
                        var count2 = i
                        // Going forward, a high surrogate must be followed by a low one. A leading
                        // low surrogate or a broken pair leaves after at -1. Reaching the end of
                        // the text sets after to the length, unless the walk is in the middle of a
                        // pair.
                        loop@ while (true) {
                            if (count2 == 0) {
                                after = end
                                break@loop
                            } else if (end < after2) {
                                val deleteItem: Char = editable[end]
                                if (!bSeenLow) {
                                    when {
                                        Character.isSurrogate(deleteItem) -> {
                                            if (!Character.isLowSurrogate(deleteItem)) {
                                                end++
                                                bSeenLow = true
                                                continue@loop
                                            }
                                            break@loop
                                        }
                                        else -> {
                                            end++
                                            count2--
                                        }
                                    }
                                } else if (!Character.isLowSurrogate(deleteItem)) {
                                    break@loop
                                } else {
                                    end++
                                    count2--
                                    bSeenLow = false
                                }
                            } else {
                                if (!bSeenLow) {
                                    after = after2
                                }
                                break@loop
                            }
                        }
                    } else {
                        after = -1
                    }
                    // A -1 on either side means the code-point walk failed, and nothing is
                    // deleted.
                    if (start == -1 || after == -1) {
                        return false
                    }
                    end = after
                } else {
                    // For example, a cursor at 5 with beforeLength 10 and afterLength 2 in 6 chars
                    // gives the range 0..6.
                    start = Math.max(start - beforeLength, 0)
                    end = Math.min(end + afterLength, editable.length)
                }
                // Text is deleted only when an EmojiSpan overlaps the range. With no spans the
                // method returns false and the text is untouched.
                val putItems = editable.getSpans(start, end, EmojiSpan::class.java) as Array<EmojiSpan>?
                if (putItems != null) {
                    if (putItems.isNotEmpty()) {
                        // Widen the range so that whole emoji spans are removed
                        for (span in putItems) {
                            // The range grows to each span's full extent, so an emoji is never
                            // cut, even when a plain char count stopped inside it.
                            val s = editable.getSpanStart(span)
                            val e = editable.getSpanEnd(span)
                            start = Math.min(s, start)
                            end = Math.max(e, end)
                        }
                        start = Math.max(start, 0)
                        end = Math.min(end, editable.length)
                        inputConnection.beginBatchEdit()
                        editable.delete(start, end)
                        inputConnection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }

}
