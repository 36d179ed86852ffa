/*
 * Contract for an object that presents a MenuBuilder. It is set up through initForMenu and
 * refreshed through updateMenuView, expands or collapses Callback items, and reports to a
 * MenuPresenterCallback given by setCallback.
 */
package menu;

import android.content.Context;

public interface MenuPresenter {
    boolean collapseItem(Callback callback);
    boolean expandItem(Callback callback);
    boolean flagActionItems();
    void initForMenu(Context context, MenuBuilder menuBuilder);
    void onCloseMenu(MenuBuilder menuBuilder, boolean z);
    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);
    void setCallback(MenuPresenterCallback menuPresenterCallback);
    void updateMenuView();
}
