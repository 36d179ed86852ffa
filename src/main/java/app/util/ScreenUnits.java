/*
 * The unit conversions read Resources.getSystem metrics on every call, so they follow the device
 * display and not any app resource override. The exit fields are bare shared statics.
 */
package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Timer;

/**
 * The app's screen helpers: dp and sp conversions
 * against the system display metrics (usable before the application starts), the time in seconds,
 * and the main screen's double-back-to-exit state.
 */
public final class ScreenUnits {
    // True between the first back press and the end of the exit window
    public static boolean exitPending;
    // Ends the exit window
    public static Timer exitTimer;

    private ScreenUnits() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp to px.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    /**
     * dp to whole px, rounded.
     */
    public static int dpToPxInt(int dp) {
        // Adds 0.5 and then truncates: 3 dp at density 2.625 is 7.875, plus 0.5 gives 8 px.
        return (int) (dpToPx(dp) + 0.5f);
    }

    /**
     * sp to px.
     */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    /**
     * px to sp, for TextView.setTextSize.
     */
    public static float pxToSp(float px) {
        // Example: 42 px at scaledDensity 2.625 gives 16 sp.
        return px / metrics().scaledDensity;
    }

    /**
     * The current time in whole seconds.
     */
    public static long nowSeconds() {
        // Integer division drops the milliseconds, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }
}
