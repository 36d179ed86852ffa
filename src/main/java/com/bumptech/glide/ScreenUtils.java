package com.bumptech.glide;

/**
 * dp to px under the name the teenager-mode screen uses (the app's screen utils).
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dpToPx(float dp) {
        return u63au62eu632u632u628_2.يشر(dp);
    }
}
