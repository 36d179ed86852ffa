/*
 * Declares a callback that receives an integer code and a message string.
 */
package app.nav;

public interface ResultCallback {
    void onResult(int code, String message);
}
