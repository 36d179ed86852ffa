/*
 * One static field, starting empty, that any code may read or overwrite.
 */
package app.config;

/**
 * The teenager-mode password while the mode is on ("" when off); stored under "teenager"/"teenager_pwd"
 * and read back at start-up.
 */
public final class AppGlobals {
    public static String teenagerPassword = "";

    private AppGlobals() {
    }
}
