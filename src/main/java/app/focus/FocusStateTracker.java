package app.focus;

import app.function.Consumer2;
import app.node.BaseNode;
import app.util.Preconditions;

public final class FocusStateTracker extends BaseNode implements FocusEventTarget {
    public HttpInternal lastState;
    public Consumer2 onChanged;

    /**
     * onChanged must be non-null; a null callback throws here.
     */
    public FocusStateTracker(Consumer2 o) {
        Preconditions.checkNotNull(o, "onFocusChanged");
        this.onChanged = o;
    }

    @Override // app.focus.FocusEventTarget
    public final void onFocusStateChanged(FocusStatus focusState) {
        // Drops repeats, so onChanged runs only when the state differs from the last one
        // delivered.
        if (Preconditions.areEqual(this.lastState, focusState)) {
            return;
        }
        this.lastState = focusState;
        this.onChanged.accept(focusState);
    }
}
