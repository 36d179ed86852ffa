/*
 * Declares no members, so it serves only as a type.
 */
package app.input;

public interface Sink {
}
