/*
 * Hands the dp value straight to ScreenUnits.dpToPx and returns its pixel result unchanged.
 */
package com.bumptech.glide;

import app.util.ScreenUnits;

/**
 * dp to px under the name the teenager-mode screen uses (the app's screen utils).
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dpToPx(float dp) {
        return ScreenUnits.dpToPx(dp);
    }
}
