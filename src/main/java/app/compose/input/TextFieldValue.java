/*
 * Immutable snapshot of a text state, a packed selection and an optional composition range. Both
 * ranges are passed through Intrinsics.coerce against the text length when the object is built, so
 * the stored values may differ from the arguments. Loading the class registers Creator.NOOP for
 * EventKind.KEY with Registry. equals, hashCode and toString use all three fields.
 */
package app.compose.input;

import app.registry.Registry;
import app.text.Creator;
import app.text.EventKind;
import app.input.InputState;
import app.text.TextRange;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldValue {
    public final TextRange composition;
    public final long selection;
    public final InputState text;

    static {
        Registry.putCustomValueAdapter(EventKind.KEY, Creator.NOOP);
    }

    public TextFieldValue(InputState inputState, long j, TextRange textRange) {
        InputState text = inputState;
        long selection = j;
        this.text = text;
        // The text is assigned before value is read, so a null inputState fails here after the
        // text field is set.
        String textValue = inputState.value;
        // Selection is a single long holding the packed range, and what gets stored is the result
        // of Intrinsics.coerce with the text length, not the raw argument.
        this.selection = Intrinsics.coerce(selection, textValue.length());
        TextRange coercedComposition;
        // A null composition stays null; otherwise its packed range is coerced the same way and
        // wrapped in a new TextRange, so the caller's instance is not kept.
        if (textRange != null) {
            int textLen = textValue.length();
            long packed = Intrinsics.coerce(textRange.packed, textLen);
            coercedComposition = new TextRange(packed);
        } else {
            coercedComposition = null;
        }
        this.composition = coercedComposition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TextFieldValue)) {
            return false;
        }

        TextFieldValue other2 = (TextFieldValue) other;
        long otherSelection = other2.selection;
        int flags = TextRange.FLAGS;

        // Equal only when selection, composition and text all match
        return selection == otherSelection
                && Intrinsics.areEqual(composition, other2.composition)
                && Intrinsics.areEqual(text, other2.text);
    }

    @Override
    public final int hashCode() {
        int hashCode = text.hashCode() * 31;
        int flags = TextRange.FLAGS;
        long selection = this.selection;
        // Folds the 64-bit selection to 32 bits by XOR of its high and low halves, then adds it to
        // the text hash and multiplies by 31.
        int hashCode2 = (((int) (selection ^ (selection >>> 32))) + hashCode) * 31;
        TextRange textRange = this.composition;
        // A null composition adds 0; otherwise its packed long is folded the same way as the
        // selection.
        return hashCode2 + (textRange == null ? 0 : (int) ((textRange.packed >>> 32) ^ textRange.packed));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextFieldValue(text='");
        sb.append(this.text);
        sb.append("', selection=");
        // The selection is a raw long, so it is formatted through TextRange.rangeToString, while
        // the composition uses TextRange's own string form.
        sb.append(TextRange.rangeToString(this.selection));
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(')');
        return sb.toString();
    }
}
