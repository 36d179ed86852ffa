/*
 * Static helpers: a resource lookup for the status bar's height, and a number formatter that
 * forwards to format.NumberFormatter.
 */
package util;

import android.content.Context;

/**
 * Screen measures read from the platform's resources.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * The status bar's height in px, 0 when the platform does not say.
     */
    public static int statusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform declares no such dimension, and the next line
        // turns that into a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The value with the given decimal pattern, e.g. 12.3456 with "0.00" gives "12.35".
     */
    public static String formatNumber(float value, String pattern, boolean roundHalfUp) {
        return format.NumberFormatter.format(value, pattern, roundHalfUp);
    }
}
