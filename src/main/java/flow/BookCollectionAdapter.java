/*
 * A UI state type with no fields or behavior of its own.
 */
package flow;

public final class BookCollectionAdapter implements  UiState {


}
