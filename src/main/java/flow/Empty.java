/*
 * Marks an empty UI state; its constructor takes an adapter but keeps nothing.
 */
package flow;

public final class Empty implements UiState {

    public Empty(BookCollectionAdapter adapter) {
    }
}
