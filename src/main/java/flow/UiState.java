/*
 * A marker interface with no methods, shared by the state classes here and taken by
 * EventEmitter.emit.
 */
package flow;

public interface UiState {
}
