/*
 * Static holder for the application Context; loading this class also loads ThemeSettings.
 */
package app.startup;

import android.content.Context;

import settings.ThemeSettings;

public abstract class AppContextHolder {
    public static Context appContext;

    static {
        ThemeSettings.INSTANCE.load();
    }
}
