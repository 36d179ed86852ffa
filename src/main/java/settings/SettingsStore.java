/*
 * Wraps a PreferenceUtils; load asks it to set up teenager mode.
 */
package settings;

import app.config.AppConfig;
import app.device.PreferenceUtils;

/**
 * Settings loaded at start-up through a PreferenceUtils: teenager mode, its password and read time
 * (DEFAULT_SETTINGS), or the default pull-to-refresh header and footer (kind 21).
 */
public final class SettingsStore {
    /**
     * Built when the class loads from AppConfig's default PreferenceUtils, so every user of
     * DEFAULT_SETTINGS shares one store.
     */
    public static final SettingsStore DEFAULT_SETTINGS = new SettingsStore(AppConfig.DEFAULT_SETTINGS);

    public final PreferenceUtils settings;

    public SettingsStore(PreferenceUtils settings) {
        this.settings = settings;
    }

    public void load() {
        settings.initTeenagerMode();
    }
}
