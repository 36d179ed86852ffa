/*
 * Interceptor subtype accepting Timeline values through emit; StateWrapper implements it.
 */
package app.reader;

import ui.Interceptor;

public interface EventSink extends Interceptor {
    void emit(Timeline sink);
}
