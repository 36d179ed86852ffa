/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package app.compose.input;

public interface Region2 {
}
