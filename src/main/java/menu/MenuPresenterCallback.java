/*
 * Receives a MenuBuilder when a menu closes or a submenu opens; onOpenSubMenu returns a boolean.
 */
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menuBuilder, boolean z);
    boolean onOpenSubMenu(MenuBuilder menuBuilder);
}
