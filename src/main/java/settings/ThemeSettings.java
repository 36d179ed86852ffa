/*
 * Creates one shared SettingsStore when the class is initialized, backed by a PreferenceUtils
 * built with 21.
 */
package settings;

import app.device.PreferenceUtils;

/** The app-wide look loaded before anything is shown: the default pull-to-refresh header and footer. */
public final class ThemeSettings {
    public static final SettingsStore INSTANCE = new SettingsStore(new PreferenceUtils(21));
}
