/*
 * Wraps a Press as a UI state; a null press makes Intrinsics.checkNotNull throw.
 */
package flow;

import kotlin.jvm.internal.Intrinsics;

public final class Pressed  implements UiState {
    public final Press press;
    public Pressed(final Press press) {
        Intrinsics.checkNotNull(press, "press");
        this.press = press;
    }

}
