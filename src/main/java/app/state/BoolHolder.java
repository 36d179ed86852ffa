/*
 * Wraps one boolean, set at construction and never changed afterwards.
 */
package app.state;

public final class BoolHolder {
    // <editor-fold desc="变量">

    public final boolean enabled;

    // </editor-fold>

    public BoolHolder(boolean z) {
        this.enabled = z;
    }
}
