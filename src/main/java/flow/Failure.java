/*
 * An empty UI state type, held as the payload of ErrorState.
 */
package flow;

public final class Failure implements UiState {


}
