/*
 * An empty UI state type that LoadingState wraps.
 */
package flow;

public final class Loading implements UiState {
}
