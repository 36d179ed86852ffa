/*
 * Pairs a TextSnapshot with an EditCommand2 and tracks a cursor position in a DeferredValue that
 * starts at 0. Callers read the current position through getCursorPosition.
 */
package app.compose.input;

import app.decoration.coroutines.DeferredValue;

public final class EditRequest {
    public final TextSnapshot snapshot;
    public final EditCommand2 command;
    public final DeferredValue cursorPosition = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.فللومبضتخفو(0);

    public EditRequest(TextSnapshot snapshot, EditCommand2 editCommand2) {
        this.snapshot = snapshot;
        this.command = editCommand2;
    }

    public final int getCursorPosition() {
        // The deferred value is read as a Number and unboxed, so it must hold a numeric value.
        return ((Number) this.cursorPosition.getValue()).intValue();
    }
}
