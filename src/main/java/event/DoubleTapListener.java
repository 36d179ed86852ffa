package event;

/**
 * Posted after the account is written off and the login cleared.
 */
public final class DoubleTapListener {
}
