/*
 * ToMultiList copies the items into a new ArrayList<Object>. Later changes to either list leave
 * the other alone, though the items themselves are shared, and a null list throws.
 */
package ui.compat;

import java.util.ArrayList;
import java.util.List;

/**
 * The list helper of the paged view models under the name they use.
 */
public final class AbstractTask {
    private AbstractTask() {
    }

    /**
     * A new untyped list of the same items, for the adapters' multi-type list (rlmlst); it keeps
     * the typed list's order.
     */
    public static List<Object> ToMultiList(List<?> list) {
        return new ArrayList<Object>(list);
    }
}
