/*
 * Interface without members, usable only as a type tag.
 */
package app.input;

public interface Token {
}
