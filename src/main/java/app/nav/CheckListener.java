/*
 * Declares a callback with one method that receives a boolean checked flag.
 */
package app.nav;

public interface CheckListener {
    void onCheck(boolean isChecked);
}
