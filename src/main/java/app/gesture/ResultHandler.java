package app.gesture;

/**
 * Empty interface with no members.
 */
public interface ResultHandler {
}
