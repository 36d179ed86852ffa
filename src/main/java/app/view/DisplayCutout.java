/*
 * Sets the window's cutout mode on the params it is given. @TargetApi only quiets lint and adds no
 * runtime check, so the API 28 check stays with the caller.
 */
package app.view;

import android.annotation.TargetApi;
import android.view.WindowManager;

/**
 * The app's display-cutout helper.
 */
public final class DisplayCutout {
    private DisplayCutout() {
    }

    /**
     * From API 28: lets the window draw into the cutout area along the short edges.
     */
    @TargetApi(28)
    public static void useShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
