package settings;

import app.config.AppConfig;
import app.device.PreferenceUtils;

/**
 * The app's stored settings, loaded at start-up: teenager mode, its password and read time.
 */
public final class SettingsStore {
    public static final SettingsStore DEFAULT_SETTINGS = new SettingsStore(AppConfig.DEFAULT_SETTINGS);

    public final PreferenceUtils settings;

    public SettingsStore(PreferenceUtils settings) {
        this.settings = settings;
    }

    public void load() {
        settings.initTeenagerMode();
    }
}
