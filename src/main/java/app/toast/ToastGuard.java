/*
 * A static holder for toast-repeat state plus three small list helpers. The public fields are
 * plain shared statics with no locking, and nothing in this class reads or writes them, so callers
 * manage every update.
 */
package app.toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's toast guard, with the small list helpers that were merged into it. A toast is skipped when its text equals lastText and less than three
 * seconds have passed since lastTime.
 */
public final class ToastGuard {
    // The text of the last toast shown
    public static String lastText;
    // When the last toast was shown, in milliseconds
    public static long lastTime;
    // Set once the mine module has started; errors are reported only after that
    public static boolean mineStarted;

    private ToastGuard() {
    }

    /**
     * A new mutable list holding the elements in order.
     */
    public static <T> ArrayList<T> mutableListOf(T[] elements) {
        // Sizing the list to the array length avoids regrowth while Collections.addAll copies. A
        // null array throws here, and null elements are kept.
        ArrayList<T> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * An immutable list holding just the element.
     */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * The index of the list's last element, -1 for an empty list.
     */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
