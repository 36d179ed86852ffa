/*
 * Ensures a file exists on disk. It returns true when the file already exists or was just created,
 * and false when creation fails.
 */
package storage;

import java.io.File;
import java.io.IOException;

public final class FileCacheUtils {

    private FileCacheUtils() {
    }

    /** Creates the file, and its missing parent folders, when it does not exist yet. */
    public static boolean createFile(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If mkdirs fails, createNewFile below throws IOException, which turns into false.
            parent.mkdirs();
        }
        try {
            // createNewFile returns false when the file appeared between the exists check and this
            // call.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
