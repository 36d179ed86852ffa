/*
 * Static forwarder: getTabView passes the container and index unchanged to views.TabViewHelper and
 * returns its view.
 */
package PermissionHelper;

import android.view.View;
import android.view.ViewGroup;

/**
 * The tab-view lookup under the name CustomTabLayout uses: views.TabViewHelper.
 */
public final class TabViewHelper {
    private TabViewHelper() {
    }

    public static View getTabView(ViewGroup container, int index) {
        return views.TabViewHelper.getTabView(container, index);
    }
}
