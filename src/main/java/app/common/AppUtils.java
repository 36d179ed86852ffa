/*
 * Maps a book id to its cache folder using the path PreferenceUtils builds; the folder is not
 * created here.
 */
package app.common;

import java.io.File;

import app.device.PreferenceUtils;

public abstract class AppUtils {
    /**
     * The cache folder of a book: chapter.json and the chapters as N.txt.
     */
    public static File getBookDir(String bookId) {
        return new File(PreferenceUtils.getBookCachePath(bookId));
    }
}
