/*
 * context is copied from GridConfig.application once, when this class is first initialized, and
 * does not follow later changes to that field.
 */
package application;

import android.content.Context;

import AppContext.GridConfig;

/**
 * The application context for dialogs that size themselves to the screen; read after the
 * application has started (GridConfig.application).
 */
public final class AppContext {

    public static final Context context = GridConfig.application;

    private AppContext() {
    }
}
