package com.bumptech.glide;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Timer;

/**
 * The app's screen helpers, which the shrinker put under this package: dp and sp conversions
 * against the system display metrics (usable before the application starts), the time in seconds,
 * and the main screen's double-back-to-exit state.
 */
public final class u63au62eu632u632u628_2 {
    // True between the first back press and the end of the exit window
    public static boolean غخززب;
    // Ends the exit window
    public static Timer تبط;

    private u63au62eu632u632u628_2() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp to px.
     */
    public static float يشر(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    /**
     * dp to whole px, rounded.
     */
    public static int كظذضسزصسهشخ(int dp) {
        return (int) (يشر(dp) + 0.5f);
    }

    /**
     * sp to px.
     */
    public static float ياتنرفدري(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    /**
     * px to sp, for TextView.setTextSize.
     */
    public static float مضطصتكرسكارصام(float px) {
        return px / metrics().scaledDensity;
    }

    /**
     * The current time in whole seconds.
     */
    public static long شمذوثير() {
        return System.currentTimeMillis() / 1000L;
    }
}
