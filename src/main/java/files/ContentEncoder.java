/*
 * Each method forwards unchanged to the matching storage.TextCodec method, so changing the
 * encoding there changes both the write path and the read path.
 */
package files;

import storage.TextCodec;

/**
 * Chapter text as it is written to and read from the book cache: the same encoding as the
 * catalog's (storage.TextCodec), so one file reads back the same whichever side wrote it.
 */
public final class ContentEncoder {

    private ContentEncoder() {
    }

    public static String encode(String content) {
        return TextCodec.encode(content);
    }

    public static String decode(String content) {
        return TextCodec.decode(content);
    }
}
