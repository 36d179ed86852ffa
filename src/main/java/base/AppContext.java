/*
 * Exposes GridConfig.application as a static constant.
 */
package base;

import android.app.Application;

import AppContext.GridConfig;

/**
 * The running application, for code with no context of its own; read after start-up
 * (GridConfig.application).
 */
public final class AppContext {

    /**
     * Captured once at class initialization; if GridConfig.application is still unset then, this
     * field stays null.
     */
    public static final Application application = GridConfig.application;

    private AppContext() {
    }
}
