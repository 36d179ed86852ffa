/*
 * Control surface for a popup: its showing state, dismissal, refreshing through update, and access
 * to its popup view.
 */
package menu;

import androidx.appcompat.widget.u638u636u643u643u62du62bu644u627u628u636u63au632u638_2;

public interface PopupController {
    void dismiss();
    boolean isShowing();
    u638u636u643u643u62du62bu644u627u628u636u63au632u638_2 getPopupView();
    void update();
}
