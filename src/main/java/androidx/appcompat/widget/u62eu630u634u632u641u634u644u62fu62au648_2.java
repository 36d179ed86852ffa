package androidx.appcompat.widget;

import android.annotation.TargetApi;
import android.view.WindowManager;

/**
 * The app's display-cutout helper, which the shrinker put under this package.
 */
public final class u62eu630u634u632u641u634u644u62fu62au648_2 {
    private u62eu630u634u632u641u634u644u62fu62au648_2() {
    }

    /**
     * From API 28: lets the window draw into the cutout area along the short edges.
     */
    @TargetApi(28)
    public static void طظظدكنءدف(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
