package app.compose.input;

/**
 * Empty interface declaring no methods for implementers to provide.
 */
public interface Result {
}
