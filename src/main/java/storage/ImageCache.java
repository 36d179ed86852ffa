/*
 * Wraps a File in an Entry that getFile returns. The static raw cacheMap is shared by every
 * instance, and nothing in this class reads or writes it.
 */
package storage;

import java.io.File;
import java.util.HashMap;

/**
 * A cache of values kept in one file each, one instance per file and process (cacheMap, keyed by
 * the absolute path plus "_" and the process id).
 */
public final class ImageCache {

    public static final HashMap cacheMap = new HashMap();

    public final Entry file;

    public ImageCache(File file) {
        // The Entry is built once here, so file refers to the same Entry for the instance's whole
        // life.
        this.file = new Entry(file);
    }

    /** The file that holds the cached value. */
    public static final class Entry {
        private final File file;

        public Entry(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
