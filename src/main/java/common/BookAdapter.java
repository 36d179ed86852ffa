/*
 * Holds the reader module's shared preferences as one static instance with public fields. Nothing
 * in this class assigns them, so they stay null until the module sets them.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader module's app-wide preferences ("<package>_preference": isNight), set up when the
 * module starts.
 */
public final class BookAdapter {

    public static BookAdapter instance;

    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
}
