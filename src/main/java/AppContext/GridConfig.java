/*
 * Static holder of the Application. getContext simply returns that field, so it stays null until
 * the application assigns it at startup.
 */
package AppContext;

import android.app.Application;
import android.content.Context;

/**
 * Holds the running application for code that has no context of its own. The application sets it
 * when it starts (app.startup.AppInitializer, or a module's own Application when run alone).
 */
public final class GridConfig {
    public static Application application;

    public static final GridConfig instance = new GridConfig();

    private GridConfig() {
    }

    public Context getContext() {
        return application;
    }
}
