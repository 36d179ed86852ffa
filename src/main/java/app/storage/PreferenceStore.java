/*
 * A static-only class that forwards boolean preference writes to PreferenceUtils.
 */
package app.storage;

import app.device.PreferenceUtils;

/**
 * Preference writes under the name the settings switch uses: app.device.PreferenceUtils.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static void putBoolean(String type, String key, boolean flag) {
        // The type, key and flag are forwarded unchanged.
        PreferenceUtils.putBoolean(type, key, flag);
    }
}
