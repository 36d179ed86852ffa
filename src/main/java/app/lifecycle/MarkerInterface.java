/*
 * Empty interface with no members; implementing it only marks the type.
 */
package app.lifecycle;

public interface MarkerInterface {
}
