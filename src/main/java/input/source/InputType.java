/*
 * Wraps an int input kind as a value, with equality and hash code depending only on value, so
 * equal ints give equal objects. toString maps 1 to Touch, 2 to Keyboard and any other value, such
 * as 0 or 3, to Error.
 */
package input.source;

public final class InputType {
    public final int value;

    public InputType(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputType)) {
            return false;
        }
        return this.value == ((InputType) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        int i = this.value;
        boolean z = false;
        if (i == 1) {
            z = true;
        }
        if (z) {
            return "Touch";
        }
        if (i == 2) {
            z = true;
        }
        if (z) {
            return "Keyboard";
        }
        return "Error";
    }
}
