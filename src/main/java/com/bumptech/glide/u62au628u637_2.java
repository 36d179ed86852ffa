package com.bumptech.glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's toast guard, which the shrinker put under this package, with the small list helpers
 * that were merged into it. A toast is skipped when its text equals غخززب and less than three
 * seconds have passed since تبط.
 */
public final class u62au628u637_2 {
    // The text of the last toast shown
    public static String غخززب;
    // When the last toast was shown, in milliseconds
    public static long تبط;
    // Set once the mine module has started; errors are reported only after that
    public static boolean كلتزررح;

    private u62au628u637_2() {
    }

    /**
     * A new mutable list holding the elements in order.
     */
    public static <T> ArrayList<T> تي(T[] elements) {
        ArrayList<T> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * An immutable list holding just the element.
     */
    public static <T> List<T> سضءهسذخ(T element) {
        return Collections.singletonList(element);
    }

    /**
     * The index of the list's last element, -1 for an empty list.
     */
    public static int ح(List<?> list) {
        return list.size() - 1;
    }
}
