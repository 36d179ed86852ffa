/*
 * Exposes the shared default SettingsStore under another name; both names refer to the same
 * instance.
 */
package night;

import settings.SettingsStore;

/** The stored settings that the combined start-up loads after the login state (teenager mode and its times). */
public final class NightSettings {
    public static final SettingsStore INSTANCE = SettingsStore.DEFAULT_SETTINGS;
}
