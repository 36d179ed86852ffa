/*
 * Wraps FileCacheUtils.getChapterFile and adds folder creation for writers.
 */
package files;

import java.io.File;

import filecache.FileCacheUtils;

public final class FilePaths {

    private FilePaths() {
    }

    /**
     * The cache file of chapter n (1-based) of the book bookId, with its book folder made if it
     * is missing, so that a writer can open it straight away.
     */
    public static File getFile(int chapter, String bookId) {
        File file = FileCacheUtils.getChapterFile(chapter, bookId);
        File folder = file.getParentFile();
        // The null check covers a path with no parent, and the exists check avoids a needless
        // mkdirs. A failed mkdirs is ignored here, so the error only appears when the file is
        // opened.
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        return file;
    }
}
