/*
 * Callback contract for a MenuBuilder: a change notice and an item-selection hook that returns a
 * boolean.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(MenuBuilder menuBuilder);
    boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);
}
