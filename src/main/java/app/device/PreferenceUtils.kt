/*
 * Reads and writes small settings in private SharedPreferences files, restores teen-mode state
 * into AppConfig, and turns link strings into screen navigation. Every preference helper opens the
 * named file through the context from AppContext.instance on each call and writes with a
 * synchronous commit. initTeenagerMode pulls the "teenager" file's password, flag and timestamps
 * into AppConfig and AppGlobals, and saveLastUseTime stamps a first timestamp when none was
 * stored. handleUri parses a string and, by scheme and host, opens a web view, a book detail or an
 * image screen.
 */
package app.device

import android.content.Context
import android.net.Uri


import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.io.File

import app.config.AppConfig
import AppContext.GridConfig as AppContext
import footer.RefreshFooterFactory
import header.RefreshHeaderFactory
import app.callback.CacheControlHeader as PageNavigator
import com.alibaba.android.arouter.launcher.ARouter

class PreferenceUtils(
    @JvmField var type: Int
) {
    /**
     * With no arguments, the type is 27.
     */
    constructor() : this(27)

    /**
     * The second argument is never read, and the type is narrowed: 3, 4 and 19 to 29 pass through,
     * and anything else becomes 2. For example, (21, 0) gives 21 and (35, 0) gives 2.
     */
    constructor(type: Int, unused: Int) : this(
        when (type) {
            3 -> 3
            4 -> 4
            in 19..29 -> type
            else -> 2
        }
    )

    fun getContext(): Context {
        return AppContext.application
    }

    fun initTeenagerMode() {
        // Type 21 only installs the default refresh header and footer creators and returns,
        // leaving all teen-mode state untouched.
        when (this.type) {
            21 -> {
                SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderFactory())
                SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterFactory())
                return
            }
        }
        // The stored password is copied to AppGlobals.teenagerPassword before the check. A blank
        // password forces the mode off whatever is_teenager_mode holds.
        AppConfig.sEnabled = if (getStringPref("teenager", "teenager_pwd").apply { app.config.AppGlobals.teenagerPassword = this }.isBlank()) {
            false
        } else {
            getBoolean("teenager", "is_teenager_mode", false)
        }
        // -1 is the default when a key is missing, so it marks "never stored".
        AppConfig.useTime = getInt(-1, "teenager", "use_time")
        AppConfig.lastUseTime = getInt(-1, "teenager", "last_use_time")
        // On the first run no timestamp exists yet, so the current time is recorded.
        if (AppConfig.lastUseTime == -1) {
            Companion.saveLastUseTime()
        }
    }

    companion object {
        @JvmStatic
        fun putInt(pref: Int, usage: String, key: String) {
            val editor = AppContext.instance.getContext().getSharedPreferences(usage, Context.MODE_PRIVATE).edit()
            editor.putInt(key, pref)
            editor.commit()
        }

        @JvmStatic
        fun putBoolean(type: String, key: String, flag: Boolean) {
            val editor = AppContext.instance.getContext().getSharedPreferences(type, Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, flag)
            editor.commit()
        }

        @JvmStatic
        fun getBoolean(type: String, key: String, defValue: Boolean): Boolean {
            return AppContext.instance.getContext().getSharedPreferences(type, Context.MODE_PRIVATE).getBoolean(key, defValue)
        }

        @JvmStatic
        fun getStringPref(type: String, key: String): String {
            // A null from getString is mapped to "", so callers never see null.
            return AppContext.instance.getContext().getSharedPreferences(type, Context.MODE_PRIVATE).getString(key, "") ?: ""
        }

        @JvmStatic
        fun getBookCachePath(bookId: String): String {
            val externalCacheDir = AppContext.instance.getContext().externalCacheDir
            // If externalCacheDir is null, the !! throws. For bookId "42" the result ends with
            // "/cache/book/42/".
            return "${externalCacheDir!!.absolutePath}/cache/book/$bookId/"
        }

        @JvmStatic
        fun getInt(pref: Int, usage: String, key: String): Int {
            return AppContext.instance.getContext().getSharedPreferences(usage, Context.MODE_PRIVATE).getInt(key, pref)
        }

        @JvmStatic
        fun saveLastUseTime() {
            // The time is stored as whole seconds since the epoch, narrowed to Int.
            AppConfig.lastUseTime = (System.currentTimeMillis() / 1000).toInt()
            putInt(AppConfig.lastUseTime, "teenager", "last_use_time")
        }

        /**
         * Opens a banner's or a message's target link (douyue://, http(s) or image), as handleUri.
         */
        @JvmStatic
        fun openTargetUrl(url: String) {
            handleUri(url)
        }

        @JvmStatic
        fun openUrl(url: String) {
            handleUri(url)
        }

        @JvmStatic
        fun handleUri(uriStr: String) {
            // Blank input opens nothing.
            if (uriStr.isBlank()) {
                return
            }
            val uri = Uri.parse(uriStr)
            // Schemes and hosts not listed here fall through silently.
            when (uri.scheme) {
                "douyue" -> {
                    when (uri.host) {
                        "h5" -> {
                            uri.getQueryParameter("url")?.let {
                                // This return leaves handleUri itself, because let is inline.
                                if (it.isBlank()) return
                                PageNavigator.openWebView(AppContext.instance.getContext(), it, null, 12)
                            }
                        }
                        "bookdetail" -> {
                            uri.getQueryParameter("book_id")?.let {
                                if (it.isBlank()) return
                                PageNavigator.navigateToBookDetail(it)
                            }
                        }
                    }
                }
                "http", "https" -> {
                    // The original string is passed on, not the parsed Uri.
                    PageNavigator.openWebView(AppContext.instance.getContext(), uriStr, null, 12)
                }

                "image" -> {
                    uri.getQueryParameter("url")?.let {
                        // Routing failures are printed and swallowed, so a bad image link never
                        // crashes the caller.
                        try {
                            if (it.isBlank()) return
                            ARouter.getInstance()
                            ARouter.getInstance().build("/home/ImageActivity").withString("url", it).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun putString(usage: String, key: String, value: String) {
            val editor = AppContext.instance.getContext().getSharedPreferences(usage, Context.MODE_PRIVATE).edit()
            editor.putString(key, value)
            editor.commit()
        }

        @JvmStatic
        fun getBookCacheFile(bookId: String): File {
            val externalCacheDir = AppContext.instance.getContext().externalCacheDir
            // The same folder as getBookCachePath, returned as a File.
            return File("${externalCacheDir!!.absolutePath}/cache/book/$bookId/")
        }

        /** The folder of a book's cache (chapter.json and the chapters' n.txt). */
        @JvmStatic
        fun getBookDir(bookId: String): File = getBookCacheFile(bookId)

        /** The path of a book's cache folder, ending with a separator. */
        @JvmStatic
        fun getBookPath(bookId: String): String = getBookCachePath(bookId)

        /** Stores an int setting: the reader's name for [putInt]. */
        @JvmStatic
        fun put(pref: Int, usage: String, key: String) = putInt(pref, usage, key)

        /** Saves the teen-mode reading time counted so far (teenager/use_time). */
        @JvmStatic
        fun commit() = putInt(AppConfig.useTime, "teenager", "use_time")
    }
}
