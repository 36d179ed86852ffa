/*
 * Empty marker interface; EditRequest keeps a value of this type as its command.
 */
package app.compose.input;

public interface EditCommand2 {
}
