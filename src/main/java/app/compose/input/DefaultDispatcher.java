/*
 * Stateless Dispatcher implementation shared through the single INSTANCE field.
 */
package app.compose.input;

public final class DefaultDispatcher implements Dispatcher {
    public static final app.compose.input.DefaultDispatcher INSTANCE = new app.compose.input.DefaultDispatcher();
}
