/*
 * One static switch, true by default, that other code reads and sets directly.
 */
package app.config;

public abstract class AppHelper {
    /**
     * Whether whole-book download is offered on the catalog (the slide panel's switch is
     * AppConfig.downloadEnabled); the VIP check still decides who sees it.
     */
    public static boolean isPermissionRequestSafe = true;
}
