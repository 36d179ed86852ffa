package app.focus;

import kotlin.jvm.functions.Function1;
import app.node.BaseNode;
import kotlin.jvm.internal.Intrinsics;

public final class FocusStateTracker extends BaseNode implements FocusEventTarget {
    public HttpInternal lastState;
    public Function1 onChanged;

    /**
     * onChanged must be non-null; a null callback throws here.
     */
    public FocusStateTracker(Function1 o) {
        Intrinsics.checkNotNull(o, "onFocusChanged");
        this.onChanged = o;
    }

    @Override // app.focus.FocusEventTarget
    public final void onFocusStateChanged(FocusStatus focusState) {
        // Drops repeats, so onChanged runs only when the state differs from the last one
        // delivered.
        if (Intrinsics.areEqual(this.lastState, focusState)) {
            return;
        }
        this.lastState = focusState;
        this.onChanged.invoke(focusState);
    }
}
