/*
 * Carries a Failure as a UI state in a public final field.
 */
package flow;

public final class ErrorState
        implements UiState {


    public ErrorState(Failure failure) {
        this.failure = failure;
    }

    public final Failure failure;

}
