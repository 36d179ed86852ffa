/*
 * Declares the callback that DoubleTapListener calls on a confirmed single tap.
 */
package app.gesture;

public interface TapCallback {
    void onTap();
}
