/*
 * Declares an empty interface with no members in this package.
 */
package app.gesture;

public interface BookAdapter {
}
