/*
 * Empty interface; it declares no methods or constants.
 */
package app.input;

public interface InputState {
}
