/*
 * Finds and reads cached chapter text. One method maps a chapter number and a book id to a file;
 * the other reads any file fully into a string.
 */
package filecache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.device.PreferenceUtils;

public final class FileCacheUtils {

    private FileCacheUtils() {
    }

    /** The cached text of chapter n (1-based) of a book: <book cache folder>/n.txt. */
    public static File getChapterFile(int chapter, String bookId) {
        return new File(PreferenceUtils.getBookCachePath(bookId), chapter + ".txt");
    }

    /** The whole text of the file at path, read as UTF-8. */
    public static String getFilePath(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from the file's length at this moment. If the file shrinks, the loop
        // stops at end of stream and only the bytes actually read are decoded.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                // read may return fewer bytes than requested, so the loop runs until the buffer is
                // full or -1 signals end of stream.
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } finally {
            // The stream is closed in finally, so it is released even when a read throws.
            in.close();
        }
    }
}
