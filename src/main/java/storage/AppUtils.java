/*
 * Static pass-throughs to PreferenceUtils that read and write int, string and boolean preferences
 * addressed by file and key, plus a log method gated by the host flag. The argument order differs
 * between methods: getInt and putInt take the value first, while the others take file and key
 * first.
 */
package storage;

import android.util.Log;

import app.device.PreferenceUtils;

/**
 * Preferences by file and key, and the log of the reader.
 */
public final class AppUtils {

    /** Whether log lines are written. */
    public static Boolean host = true;

    private AppUtils() {
    }

    public static int getInt(int defValue, String file, String key) {
        return PreferenceUtils.getInt(defValue, file, key);
    }

    public static String getString(String file, String key) {
        return PreferenceUtils.getStringPref(file, key);
    }

    public static void putInt(int value, String file, String key) {
        PreferenceUtils.putInt(value, file, key);
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return PreferenceUtils.getBoolean(file, key, defValue);
    }

    public static void putString(String file, String key, String value) {
        PreferenceUtils.putString(file, key, value);
    }

    /** level: 'e' error, 'w' warning, else debug. */
    public static void log(String tag, String message, char level) {
        // host is a boxed Boolean, so setting it to null makes this check throw
        // NullPointerException.
        if (!host) {
            return;
        }
        // Any level other than 'e' or 'w', such as 'd', 'i' or uppercase 'E', logs at debug.
        if (level == 'e') {
            Log.e(tag, message);
        } else if (level == 'w') {
            Log.w(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
