/*
 * Keeps one PreferenceUtils instance, created when the class loads and shared by every caller.
 */
package application;

import app.device.PreferenceUtils;

/** The process-wide helper whose getContext() gives the application context. */
public final class AppHolder {

    public static final PreferenceUtils instance = new PreferenceUtils();

    private AppHolder() {
    }
}
