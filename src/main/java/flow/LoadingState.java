/*
 * Holds a Loading value in a public final field as a UI state.
 */
package flow;

public final class LoadingState implements UiState {
    public final Loading loading;
    public LoadingState(Loading loading) {
        this.loading = loading;
    }

}
