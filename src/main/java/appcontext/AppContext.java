/*
 * Static holders with no initializers, so both read as null until something assigns them.
 */
package appcontext;

import appconfig.AppConfig;

/**
 * The running module application (provider) and its configuration, for code without a context.
 */
public final class AppContext {

    public static AppConfig appConfig;

    public static ContextProvider provider;

    private AppContext() {
    }
}
