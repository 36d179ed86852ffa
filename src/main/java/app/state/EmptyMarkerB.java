/*
 * Declares no fields or methods, so only its type is usable.
 */
package app.state;

public final class EmptyMarkerB { 
}
