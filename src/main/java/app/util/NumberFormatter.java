/*
 * A singleton whose only behaviour, the static saveTheme, stores the theme int through
 * PreferenceUtils under bookreader and read_background. getInstance returns the eagerly built
 * instance.
 */
package app.util;

import app.device.PreferenceUtils;

/**
 * Keeps the page background (theme) the curl page view was given: bookreader/read_background.
 */
public final class NumberFormatter {

    private static final NumberFormatter INSTANCE = new NumberFormatter();

    private NumberFormatter() {
    }

    public static NumberFormatter getInstance() {
        return INSTANCE;
    }

    public static void saveTheme(int theme) {
        PreferenceUtils.putInt(theme, "bookreader", "read_background");
    }
}
