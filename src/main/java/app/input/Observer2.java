/*
 * Marker interface; implementing it requires no methods at all.
 */
package app.input;

public interface Observer2 {
}
