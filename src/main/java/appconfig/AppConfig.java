package appconfig;

/**
 * The module's start-up configuration (AppContext.appConfig); it declares no settings.
 */
public final class AppConfig {
}
