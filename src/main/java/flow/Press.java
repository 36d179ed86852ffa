/*
 * An empty UI state with a no-argument constructor, wrapped by Pressed and PressedState.
 */
package flow;

public final class Press implements UiState {

    public Press() {

    }
}
