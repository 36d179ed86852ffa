/*
 * Declares a callback with a single no-argument update method.
 */
package app.nav;

public interface UpdateCallback {
    void onUpdate();
}
