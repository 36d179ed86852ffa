/*
 * Two constants with no fields or behaviour; callers compare by identity or switch on them.
 */
package app.login.ui;

/**
 * The outcome of a login request as the login screen observes it.
 */
public enum ResultState {
    SUCCESS,
    ERROR
}
