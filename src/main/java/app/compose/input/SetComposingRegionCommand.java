/*
 * Immutable value holding the start and end indices of a composing region; equality, hashing and
 * printing all use exactly these two fields.
 */
package app.compose.input;

import app.ui.layout.RangeFormatter;

public final class SetComposingRegionCommand implements EditOperation {
    public final int end;
    public final int start;

    /**
     * Indices are stored as given, with no ordering or range check.
     */
    public SetComposingRegionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as start*31+end, e.g. start 2 and end 5 give 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        // The builder, end and a closing parenthesis are handed to RangeFormatter.format, whose
        // result is returned.
        return RangeFormatter.format(sb, this.end, ')');
    }
}
