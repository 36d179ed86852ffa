package app.reader;

import ui.Interceptor;

/**
 * Marker subtype of Interceptor with no members of its own; HeaderInterceptor implements it.
 */
public interface AppInterceptor extends Interceptor {
}
