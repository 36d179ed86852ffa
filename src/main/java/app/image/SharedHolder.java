/*
 * Opens the preference file once, when the class is initialised, using the application in
 * GridConfig.application. Callers read and write the settings through the public prefs field.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import AppContext.GridConfig;

/**
 * The reader settings (preference file "bookreader": font_size, line_space_ratio, flip_style,
 * read_background, is_dark), shared by the page views.
 */
public final class SharedHolder {

    public static final SharedHolder instance = new SharedHolder();

    public final SharedPreferences prefs;

    private SharedHolder() {
        prefs = GridConfig.application.getSharedPreferences("bookreader", Context.MODE_PRIVATE);
    }
}
