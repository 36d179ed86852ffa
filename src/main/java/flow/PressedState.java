package flow;

import check.Preconditions;

public final class PressedState  implements UiState {
    public final Press press;
    public PressedState(final Press press) {
        // press must be non-null, and it is checked before the field is assigned.
        Preconditions.checkNotNull(press, "press");
        this.press = press;
    }

}
