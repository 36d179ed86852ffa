/*
 * Stores the application in the static GridConfig.application, replacing any earlier value, so
 * code that reads that field needs initialize to have run first.
 */
package startup;

import android.app.Application;

import AppContext.GridConfig;

/**
 * First start-up step of a module run on its own: the running application becomes the one the
 * code without a context of its own uses (GridConfig.application).
 */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void initialize(Application application) {
        GridConfig.application = application;
    }
}
