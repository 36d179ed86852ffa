package handlers;

/**
 * Base of the user-info screen's small handlers.
 */
public abstract class BaseHandler {
}
