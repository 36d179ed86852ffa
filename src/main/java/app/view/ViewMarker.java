/*
 * Marker interface declaring no members.
 */
package app.view;

public interface ViewMarker {
}
