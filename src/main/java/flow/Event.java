/*
 * A marker interface with no methods, implemented by EventEmitter.
 */
package flow;

public interface Event {
}
