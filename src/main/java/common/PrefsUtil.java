/*
 * Reads the preference file's getAll map instead of a typed getter, so a value stored with a
 * different width does not cause a type mismatch.
 */
package common;

import android.content.Context;

import AppContext.GridConfig;

/**
 * Reads a stored number as a long, whichever width it was written with (the guest's message read
 * time is stored with putInt).
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    public static long getLong(long defaultValue, String usage, String key) {
        Object value = GridConfig.instance.getContext().getSharedPreferences(usage, Context.MODE_PRIVATE).getAll().get(key);
        // Any Number is accepted, so a stored Integer 1700 gives 1700L. A missing key, a string or
        // a boolean gives defaultValue.
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
