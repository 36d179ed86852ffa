package app.util2

import android.Manifest
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.ViewLayer
import androidx.fragment.app.Fragment
import kotlin.Function0
import callback.ReadObserver
import checks.ContextChecks
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import compat.ActivityCompat
import function.ObjectFunction
import handler.ValueHandler
import http.CacheControl
import http.Headers
import http.HttpResource
import http.Protocol
import http.TlsVersion
import httputil.HttpUtil
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import lambdas.EmptyLambdas
import menu.MenuCallback
import menu.MenuModel
import observer.ApplyObserver
import permission.PermissionFragment
import policy.Policies
import policy.Policy
import policy.PolicyOptions
import policy.PolicyProvider
import snapshots.MutableSnapshot
import snapshots.Snapshot
import snapshots.SnapshotObserverHandle
import snapshots.Snapshots
import snapshots.TransparentObserverMutableSnapshot

/**
 * The instance side keeps no state. apply closes an HttpResource, the menu callbacks do nothing,
 * onOpenSubMenu always returns false, and policyFor hands out one shared policy.
 */
class ReaderCacheLibraryPart :
    MenuCallback,
    PolicyProvider,
    ObjectFunction,
    ValueHandler
{
    // The companion holds no fields; every helper works only on its arguments or on shared statics
    // held elsewhere.
    companion object {
        /**
         * 注册快照应用观察者
         */
        @JvmStatic
        fun registerApplyObserver(observer: ApplyObserver): SnapshotObserverHandle {
            // The global snapshot is advanced before the observer is added. The add happens under
            // Snapshots.lock because applyObservers is shared.
            Snapshots.advanceGlobalSnapshot(EmptyLambdas.EMPTY)
            synchronized(Snapshots.lock) {
                Snapshots.applyObservers.add(observer)
            }
            return SnapshotObserverHandle(observer, 0)
        }

        /**
         * Glide.with(context) ties the request to that context's lifecycle. The explicit size lets
         * the load start without waiting for the PhotoView to be measured.
         */
        @JvmStatic
        fun loadImage(
            context: Context,
            imageView: PhotoView,
            url: String,
            width: Int,
            height: Int
        ) {
            // Skips the load when ContextChecks reports the context as unavailable. The image is
            // decoded at width x height.
            if (!ContextChecks.isAvailable(context)) return
            Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView)
        }

        /**
         * 检查权限并在必要时进行申请
         */
        @JvmStatic
        fun checkAndRequestPermissions(
            fragment: Fragment,
            permissions: Array<String>,
            cb: PermissionCallback,
        ) {
            // The single array is wrapped as one group so the flatMap below flattens it. The
            // filtered result keeps the array's order.
            val permissionGroup = ArrayList<Array<out String>>().apply {
                add(permissions)
            }
            // When ContextChecks.hasPermissions passes, the method returns without calling cb. A
            // fragment that is not a PermissionFragment gets no callback either.
            if (ContextChecks.hasPermissions(fragment.activity)) return
            // The smart cast to PermissionFragment is what gives access to pending and
            // requestPermissions below.
            if (fragment is PermissionFragment) {
                // 6.0才用动态权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Below API 23, permissions are granted at install, so cb.onGranted runs at
                    // once on the caller's thread, before any per-permission check.
                    cb.onGranted()
                    return
                }
                // A check result other than 0 (PERMISSION_GRANTED) marks a permission that still
                // has to be requested.
                val activity = fragment.activity
                // 创建待申请的权限集合
                val permissionsList = permissionGroup
                    .flatMap { it.toList() }
                    .filter { ActivityCompat.checkSelfPermission(activity, it) != 0 }
                    .toTypedArray()
                // 有权限没有通过，需要申请
                if (permissionsList.isNotEmpty()) {
                    // 记录回调
                    fragment.pending = cb
                    // 请求所有需要的权限
                    fragment.requestPermissions(10086, permissionsList)
                    // The request uses request code 10086, so the result can be matched to the
                    // pending callback stored above.
                }
                // 说明权限都已经通过，可以做你想做的事情
                else {
                    // Reached when every permission already passes checkSelfPermission, which
                    // includes an empty permissions array. cb.onGranted runs synchronously and no
                    // request is made.
                    cb.onGranted()
                }
            }
        }

        /**
         * 检查媒体存储权限
         * @param context 上下文对象，用于检查权限
         * @param kind 权限类型：1-图片权限，2-视频权限，3-音频权限，其他值-图片和视频权限
         * @return Boolean 是否拥有指定所需的权限
         */
        @JvmStatic
        fun hasMediaPermission(context: Context, kind: Int): Boolean {
            // 在Android 13及以上版本使用新的媒体权限模型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Example: kind 5 on API 33 needs both images and video, and && skips the video
                // check once images fail. On older releases kind is ignored, so even kind 3 is
                // answered by READ_EXTERNAL_STORAGE.
                return when (kind) {
                    // 检查图片权限
                    1 -> hasAll(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    // 检查视频权限
                    2 -> hasAll(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                    // 检查音频权限
                    3 -> hasAll(context, arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
                    // 其他类型：图片和视频权限都需要拥有
                    else -> hasAll(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) && hasAll(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                }
            } else
            // 传统权限模型：使用存储读取权限
                return hasAll(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }

        /**
         * 解析 Cache-Control 与 Pragma 响应头
         */
        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            // namesAndValues holds names and values alternately, so half its size is the header
            // count; for example, 6 entries are 3 headers.
            val size = headers.namesAndValues.size / 2
            var canUseHeaderValue = true
            // Holds only the first Cache-Control value; later values are still parsed for
            // directives.
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // A value of -1 marks a numeric directive that was absent.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            for (i in 0 until size) {
                val name = headers.name(i)
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else {
                    if (!name.equals("Pragma", ignoreCase = true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }

                // Each matching header's value is parsed from its start. Directives from all of
                // them accumulate into the same variables, and a later numeric directive
                // overwrites an earlier one.
                var pos = 0
                while (pos < value.length) {
                    // A directive name ends at '=', ',' or ';', or at the end of the value.
                    var tokenEnd = delimiterOffset(pos, value, "=,;")
                    val directive = value.substring(pos, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        tokenEnd++
                        // 跳过空白字符
                        val length = value.length
                        // Only spaces and tabs are skipped. If '=' is the last character, tokenEnd
                        // becomes the length and the parameter comes out empty, not null.
                        while (true) {
                            if (tokenEnd >= length) {
                                tokenEnd = value.length
                                break
                            }
                            val c = value[tokenEnd]
                            if (c != ' ' && c != '\t') {
                                break
                            }
                            tokenEnd++
                        }
                        // A quoted parameter runs up to the next double quote, and parsing resumes
                        // just after that quote.
                        if (tokenEnd < value.length && value[tokenEnd] == '"') {
                            tokenEnd++
                            val closeQuote = value.indexOf('"', tokenEnd).let { if (it == -1) value.length else it }
                            parameter = value.substring(tokenEnd, closeQuote)
                            // pos lands just after the closing quote, so a following ',' is
                            // consumed on the next pass as an empty directive.
                            pos = closeQuote + 1
                        } else {
                            // Once past '=', only ',' and ';' end the parameter, so max-age=1=2
                            // yields the parameter 1=2.
                            pos = delimiterOffset(tokenEnd, value, ",;")
                            parameter = value.substring(tokenEnd, pos).trim()
                        }
                    } else {
                        // There is no parameter here. Skipping the delimiter means a leftover ','
                        // or ';' yields an empty directive, which matches none of the names below.
                        tokenEnd++
                        pos = tokenEnd
                        parameter = null
                    }

                    // Names match ignoring case, and unknown names are dropped. Example: no-cache,
                    // max-age=60 takes two passes: first no-cache with a null parameter, then
                    // max-age with 60, its leading space trimmed off the name.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // max-stale passes Int.MAX_VALUE where the other numeric directives pass
                        // -1.
                        maxStaleSeconds = HttpUtil.toNonNegativeInt(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            // With no Cache-Control header, headerValue is already null; otherwise the raw text
            // survives only in the single-header case tracked above.
            val finalHeaderValue = if (!canUseHeaderValue) null else headerValue
            // The fields are positional and must stay in the order CacheControl's constructor
            // declares them.
            return CacheControl(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, finalHeaderValue
            )
        }

        /**
         * Matching is exact and case-sensitive: tlsv1.2 or TLSv1.0 throws, and TLSv1 maps to TLS
         * 1.0.
         */
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): TlsVersion {
            // These keys are the Java protocol names. Any other name throws
            // IllegalArgumentException.
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        /**
         * Matching is exact, so HTTP/1.1 in capitals throws, and a null argument produces the
         * message Unexpected protocol: null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun protocolOf(protocol: String?): Protocol {
            // A null or unknown protocol string throws IOException.
            return when (protocol) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }

        /**
         * 检查是否拥有所有指定的权限
         * @param context 上下文对象
         * @param permissions 需要检查的权限数组
         * @return Boolean 是否拥有所有指定权限
         */
        @JvmStatic
        fun hasAll(context: Context, permissions: Array<String>?): Boolean {
            // A null or empty array counts as all granted. The first denied permission returns
            // false.
            permissions?.apply {
                // Checks go through the application context, so the answer is the same whatever
                // Context is passed. Because forEach is inline, the return inside let exits hasAll
                // itself, not just the lambda.
                forEach { permission ->
                    ActivityCompat.checkSelfPermission(context.applicationContext, permission)
                        .takeIf { permisionResult -> permisionResult != PackageManager.PERMISSION_GRANTED }
                        ?.let { return false }
                }
            }
            return true
        }

        /**
         * 返回从 startIndex 起第一个属于 delimiters 的字符位置，找不到时返回字符串长度
         */
        @JvmStatic
        fun delimiterOffset(startIndex: Int, input: String, delimiters: String): Int {
            // The search includes startIndex itself. delimiterOffset(0, "a=b", ",;") returns 3,
            // the string length.
            for (i in startIndex until input.length) {
                // Example: delimiterOffset(2, "a=b,c", ",;") checks b, then finds ',' and returns
                // 3.
                if (delimiters.contains(input[i])) {
                    return i
                }
            }
            // A startIndex at or past the end skips the loop and returns the length, which
            // parseCacheControl relies on when '=' ends a value.
            return input.length
        }

        /**
         * 在带读观察者的快照中执行 block
         */
        @JvmStatic
        fun observe(readObserver: ReadObserver?, block: Function0<*>): Any? {
            // With no observer, the block runs in the current snapshot and no new snapshot is
            // created.
            if (readObserver == null) {
                return block.invoke()
            }
            // This thread's current snapshot, possibly null; the nullable cast accepts null.
            val previous = Snapshots.threadSnapshot.get() as Snapshot?
            val snapshot: Snapshot
            // A current snapshot that is not a MutableSnapshot gets a nested snapshot. Otherwise a
            // transparent mutable snapshot wraps the current one, which may be null.
            if (previous != null && previous !is MutableSnapshot) {
                if (readObserver == null) {
                    return block.invoke()
                }
                snapshot = previous.takeNestedSnapshot(readObserver)
            } else {
                snapshot = TransparentObserverMutableSnapshot(
                    previous as? MutableSnapshot,
                    readObserver, null, true, false
                )
            }
            val result: Any?
            try {
                // The nested finally blocks restore the previous current snapshot before disposing
                // of this one, even if the block throws.
                val current = snapshot.makeCurrent()
                try {
                    result = block.invoke()
                } finally {
                    Snapshot.restoreCurrent(current)
                }
            } finally {
                // dispose also runs when makeCurrent throws, so the snapshot made above is
                // released on every path. restoreCurrent runs only after makeCurrent has returned.
                snapshot.dispose()
            }
            // result is assigned only on the normal path; when block throws, its exception leaves
            // after both finally blocks have run.
            return result
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (5, 3, 2) throws IndexOutOfBoundsException.
            // fromIndex == toIndex is allowed as an empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            // Example: (2, 1, 5) passes the bounds check and throws IllegalArgumentException here,
            // while (0, 5, 5) passes both checks.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * 通过反射强制 View 重建显示列表，失败时改用 dispatchDraw
         */
        @JvmStatic
        fun updateDisplayList(view: View) {
            // Catching Throwable also covers errors such as NoSuchMethodError, so no failure from
            // the lookups or the call leaves this method.
            try {
                // The flag is set before the lookup, so a failed lookup is not retried on later
                // calls.
                if (!ViewLayer.hasRetrievedMethod) {
                    ViewLayer.hasRetrievedMethod = true
                    // Below API 28, the hidden members are looked up directly with
                    // getDeclaredMethod and getDeclaredField.
                    if (Build.VERSION.SDK_INT < 28) {
                        ViewLayer.updateDisplayListIfDirtyMethod =
                            View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        ViewLayer.recreateDisplayList =
                            View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // 借助反射调用 getDeclaredMethod / getDeclaredField 访问隐藏成员
                        ViewLayer.updateDisplayListIfDirtyMethod = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
                            .invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method?
                        ViewLayer.recreateDisplayList = Class::class.java
                            .getDeclaredMethod("getDeclaredField", String::class.java)
                            .invoke(View::class.java, "mRecreateDisplayList") as Field?
                    }
                    // Both members are non-public, so setAccessible is needed. A null from either
                    // lookup makes the ?. calls here and below do nothing.
                    ViewLayer.updateDisplayListIfDirtyMethod?.isAccessible = true
                    ViewLayer.recreateDisplayList?.isAccessible = true
                }
                // The recreate flag is set before the call so that updateDisplayListIfDirty
                // rebuilds the list instead of reusing it.
                ViewLayer.recreateDisplayList?.setBoolean(view, true)
                // An exception thrown inside updateDisplayListIfDirty arrives wrapped in
                // InvocationTargetException and is caught below like any other.
                ViewLayer.updateDisplayListIfDirtyMethod?.invoke(view)
            } catch (e: Throwable) {
                // Any failure, including one during lookup, switches drawing to dispatchDraw for
                // every later call.
                ViewLayer.shouldUseDispatchDraw = true
            }
        }
    }


    // The cast throws for null or for any argument that is not an HttpResource; after close the
    // result is always null.
    override fun apply(o: Any?): Any? {
        (o as HttpResource).close()
        return null
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    override fun policyFor(options: PolicyOptions): Policy {
        // Every options value gets the same Policies.DEFAULT.
        return Policies.DEFAULT
    }
}
