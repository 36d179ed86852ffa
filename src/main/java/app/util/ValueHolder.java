/*
 * Immutable holder for a single int, set once in the constructor.
 */
package app.util;

public final class ValueHolder {
    public final int value;

    public ValueHolder(final int value) {
        super();
        this.value = value;
    }
}
