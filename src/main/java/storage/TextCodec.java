/*
 * encode prepends one U+FEFF char and decode strips one. decode(encode(s)) therefore returns s for
 * any s that does not already start with the mark.
 */
package storage;

/**
 * The codec of the book cache files (chapter.json and the chapter texts). The text is kept as
 * UTF-8 behind a byte-order mark, which is how the paginator tells the charset of a cache file
 * (BOM first, else a byte scan that falls back to GBK): without the mark a text whose first
 * multi-byte character is not a 3-byte sequence would be read as GBK. decode undoes encode.
 */
public final class TextCodec {

    public static final char BOM = '\uFEFF';

    private TextCodec() {
    }

    /** The text behind one byte-order mark; a text that already has it is returned as it is. */
    public static String encode(String text) {
        // Checking the length first means the empty string encodes to just the mark.
        if (text.length() > 0 && text.charAt(0) == BOM) {
            return text;
        }
        return BOM + text;
    }

    /** The text without its byte-order mark. */
    public static String decode(String text) {
        // Only one mark is removed, so a text that starts with two comes back with one.
        if (text.length() > 0 && text.charAt(0) == BOM) {
            return text.substring(1);
        }
        return text;
    }
}
