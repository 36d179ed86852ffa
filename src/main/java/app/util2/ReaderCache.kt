/*
 * Groups static helpers for the reader: saving chapter text, screen size queries, an app metadata
 * lookup, triangle area and recursive file deletion. Everything lives in the companion object.
 * saveChapter and cacheChapter both pass straight to writeFile, which gets a path from FilePaths
 * and encodes the text with ContentEncoder before writing. The helpers that take no argument read
 * the window manager or resources through AppContext.provider's context, so that provider must be
 * ready before they are called. The companion also keeps one shared instance, created on first
 * request, and five instances built when the companion is first loaded.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.view.WindowManager
import appcontext.AppContext
import files.ContentEncoder
import files.FilePaths
import java.io.File
import java.io.FileOutputStream

class ReaderCache
{
    companion object {
        @JvmField
        var current: ReaderCache? = null

        @JvmField
        var instance: ReaderCache? = null

        @JvmField
        val sessionA = ReaderCache()

        @JvmField
        val sessionB = ReaderCache()

        @JvmField
        val sessionC = ReaderCache()

        @JvmField
        val sessionD = ReaderCache()

        @JvmField
        val sessionE = ReaderCache()

        /**
         * Creates the shared instance on the first call, under the class lock, and the second null
         * check stops two racing callers from each creating one. Every later call returns that
         * same object.
         */
        @JvmStatic
        fun getInstance(): ReaderCache {
            if (instance == null) {
                synchronized(ReaderCache::class.java) {
                    if (instance == null) {
                        instance = ReaderCache()
                    }
                }
            }
            return instance!!
        }

        /**
         * Takes the y of the display's real size, which counts system bars and follows the current
         * orientation, so in landscape it is the short side.
         */
        @JvmStatic
        fun getScreenHeight(): Int {
            return kotlin.run {
                val wm = AppContext.provider.context().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val p = Point()
                display.getRealSize(p)
                p
            }.y
        }

        /**
         * Reads the string meta-data under the key below from this app's own manifest entry. It
         * returns an empty string when there is no meta-data bundle, when the key is absent, or
         * when the package lookup fails.
         */
        @JvmStatic
        fun channel(context: Context): String {
            var channel = ""
            try {
                val pm = context.packageManager
                val appInfo = pm.getApplicationInfo(
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).packageName, PackageManager.GET_META_DATA
                )
                val meta = appInfo.metaData
                channel = meta?.getString("UMENG_CHANNEL") ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return channel
        }

        /**
         * Saves the text of chapter [chapter] of book [bookId] to the book cache (a downloaded chapter).
         */
        @JvmStatic
        fun saveChapter(bookId: String, chapter: Int, content: String, overwrite: Boolean) {
            writeFile(bookId, chapter, content, overwrite)
        }

        /**
         * Keeps the text of chapter [chapter] of book [bookId] that the reader has just loaded.
         */
        @JvmStatic
        fun cacheChapter(bookId: String, chapter: Int, content: String, overwrite: Boolean) {
            writeFile(bookId, chapter, content, overwrite)
        }

        /**
         * 写入文件
         */
        @JvmStatic
        fun writeFile(bookId: String, chapter: Int, content: String, overwrite: Boolean) {
            if (chapter < 1) return
            val file = FilePaths.getFile(chapter, bookId)
            // When overwrite is false, an existing non-empty file is left untouched. A chapter below
            // 1 writes nothing.
            if (!overwrite && file.exists() && file.length() > 0) return

            val absolutePath = file.absolutePath
            val encoded = ContentEncoder.encode(content)
            try {
                // The false append flag truncates any old content, so an overwrite replaces the
                // whole chapter file. Write errors are printed and swallowed, so callers never see
                // them.
                val f = FileOutputStream(absolutePath, false)
                f.write(encoded.toByteArray())
                f.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 长宽比不小于 1.97 的屏幕返回真实高度减去导航栏高度，否则返回显示高度
         */
        @JvmStatic
        fun usableScreenHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            val x = point.x
            val y = point.y
            val shortSide: Float
            val longSide: Float
            if (x < y) {
                shortSide = x.toFloat()
                longSide = y.toFloat()
            } else {
                longSide = x.toFloat()
                shortSide = y.toFloat()
            }
            var navigationBarHeight = 0
            // Example: a 1080x2280 screen gives 2280/1080 ≈ 2.11, so this branch returns 2280
            // minus the navigation bar height, say 126, which is 2154. A 1080x1920 screen gives
            // about 1.78 and falls through to displayMetrics.heightPixels.
            if (longSide / shortSide >= 1.97f) {
                val points = arrayOfNulls<Point>(2)
                val orientation = context.resources?.configuration?.orientation
                // Orientation value 1 is portrait and uses slot 0. Landscape, or any other or
                // unknown orientation, uses slot 1.
                val index = if (orientation == null || orientation != 1) 1 else 0
                if (points[index] == null) {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val realDisplay = windowManager.defaultDisplay
                    val realSize = Point()
                    realDisplay.getRealSize(realSize)
                    points[index] = realSize
                }
                val height = points[index]!!.y
                try {
                    val provider = AppContext.provider
                    val identifier = provider.context().resources
                        .getIdentifier("navigation_bar_height", "dimen", "android")
                    // Identifier 0 means the system has no such dimension, so the height is
                    // returned without subtracting anything.
                    if (identifier > 0) {
                        navigationBarHeight = provider.context().resources
                            .getDimensionPixelSize(identifier)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return height - navigationBarHeight
            }
            return context.resources.displayMetrics.heightPixels
        }

        /**
         * 计算三个点组成的三角形面积
         */
        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            val x1 = points[0]
            val y1 = points[1]
            val x2 = points[2]
            val y2 = points[3]
            val x3 = points[4]
            val y3 = points[5]
            // Shoelace formula. For (0,0), (4,0), (0,3) only x2*y3 = 12 is nonzero, which gives an
            // area of 6. The sign depends on the winding order, so it is dropped below. The array
            // needs at least six values.
            val area = (x2 * y3 + (y1 * x3 + x1 * y2)
                    - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0) -area else area
        }

        /**
         * 递归删除文件及文件夹
         */
        @JvmStatic
        fun deleteFiles(file: File?) {
            try {
                if (file != null && file.isFile) {
                    file.delete()
                    return
                }
                // Children are removed first, because a directory can only be deleted once it is
                // empty. listFiles returns null on an I/O error, and then only the directory
                // delete is tried.
                if (file != null && file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        for (child in files) {
                            deleteFiles(child)
                        }
                    }
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getScreenWidth(): Int {
            // Unlike getScreenHeight, this uses the display metrics, which may leave out the
            // system bars.
            return AppContext.provider.context().resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun appUsableScreenHeight(): Int {
            return usableScreenHeight(AppContext.provider.context())
        }
    }
}
