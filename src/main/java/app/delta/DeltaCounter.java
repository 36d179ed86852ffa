/*
 * Holds one mutable int count and gives it value semantics: instances are equal exactly when their
 * counts match.
 */
package app.delta;

import app.ui.layout.LayoutHelper;

public final class DeltaCounter {
    public int count = 0;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeltaCounter(count=");
        return LayoutHelper.appendField(sb, this.count, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        if (this.count != ((DeltaCounter) obj).count) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Because count is public and mutable, changing it changes the hash, so an instance held
        // in a hash-based collection must not be changed.
        return Integer.hashCode(this.count);
    }
}
