/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.compose.input;

public final class HttpInternal {
}
