/*
 * Marker interface with no members; Previewable and AnimHost extend it.
 */
package app.picture.api;

public interface Closable {}
