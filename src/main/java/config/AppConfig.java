/*
 * A mutable static switch with no instances; any code may reassign downloadEnabled at run time.
 */
package config;

/**
 * Feature switches of the reader's side panel.
 */
public final class AppConfig {

    /** Whether the panel offers "cache the whole book" (still only to a logged-in VIP). */
    public static boolean downloadEnabled = true;

    private AppConfig() {
    }
}
