/*
 * Marker interface that declares no members for implementers to supply.
 */
package app.compose.input;

public interface EditCommand {
}
