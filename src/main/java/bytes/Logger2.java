/*
 * Parses a cache value's header. hasLeadingSpace checks the header's shape, hasBom reads both
 * numbers and compares their sum with the clock, and copyOfRange cuts out the fields.
 */
package bytes;

/**
 * Reads the expiry header of a cached value: "<13-digit save time in ms>-<seconds to keep> "
 * in front of the stored bytes.
 */
public final class Logger2 {

    private Logger2() {
    }

    /** Whether the value carries the expiry header. */
    public static boolean hasLeadingSpace(byte[] data) {
        // Needs more than 15 bytes, a dash at index 13 and the first space after index 14. For
        // example, "0000000005000-60 x" passes, with its space at index 16.
        return data != null && data.length > 15 && data[13] == '-' && indexOf(data, (byte) ' ') > 14;
    }

    /** Whether the value has a header and its time is up (such a cache file is deleted). */
    public static boolean hasBom(byte[] data) {
        if (!hasLeadingSpace(data)) {
            return false;
        }
        try {
            // trim drops any spaces around the digits before parsing.
            String saveTime = new String(copyOfRange(0, data, 13)).trim();
            String keep = new String(copyOfRange(14, data, indexOf(data, (byte) ' ')));
            // For example, a save time of 5000 with a keep time of 60 gives 5000 + 60000 = 65000
            // ms since the epoch; any later clock returns true.
            return System.currentTimeMillis() > Long.parseLong(saveTime) + Long.parseLong(keep) * 1000L;
        } catch (NumberFormatException e) {
            // Fields that do not parse count as not expired.
            return false;
        }
    }

    /** The bytes from index from (inclusive) to to (exclusive). */
    public static byte[] copyOfRange(int from, byte[] data, int to) {
        // A to past the end is allowed: the copy still has length to - from, and the bytes beyond
        // the data stay zero.
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] copy = new byte[length];
        System.arraycopy(data, from, copy, 0, Math.min(data.length - from, length));
        return copy;
    }

    /**
     * Returns the first index of the byte, or -1; hasLeadingSpace rejects -1 because it needs an
     * index above 14.
     */
    private static int indexOf(byte[] data, byte value) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
