/*
 * Each method makes a shallow copy of a collection into a new ArrayList, keeping the order, so
 * changes to the copy never reach the source.
 */
package mapper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies loaded lists into the mutable lists the pagers and banners are given.
 */
public final class BannerDataMapper {

    private BannerDataMapper() {
    }

    /**
     * A new ArrayList with the same items, in order.
     */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> list) {
        // A null collection throws NullPointerException from the ArrayList constructor.
        return new ArrayList<>(list);
    }

    /**
     * The banner pages: one per entry, in order.
     */
    public static <T> ArrayList<T> toPages(Collection<? extends T> list) {
        return new ArrayList<>(list);
    }

    public static <T> ArrayList<T> map(Collection<? extends T> list) {
        return new ArrayList<>(list);
    }
}
