/*
 * toBuilder copies the text into a new StringBuilder; null text throws NullPointerException.
 */
package strings;

public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }
}
