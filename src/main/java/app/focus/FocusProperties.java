/*
 * Mutable focus settings exposing a single canFocus flag to read and set.
 */
package app.focus;

public interface FocusProperties {
    boolean canFocus();

    void setCanFocus(boolean z);
}
