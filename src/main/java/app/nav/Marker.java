package app.nav;

/**
 * Declares an empty interface with no methods.
 */
public interface Marker {
}
