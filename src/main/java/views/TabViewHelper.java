/*
 * Looks up a tab view by its child index; getChildAt returns null for an index outside the
 * container.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

public final class TabViewHelper {
    private TabViewHelper() {
    }

    /**
     * The tab view at index in the tab bar's container.
     */
    public static View getTabView(ViewGroup container, int index) {
        return container.getChildAt(index);
    }
}
