/*
 * Keeps the server's message twice, as the exception message and in a public final field with a
 * getter.
 */
package app.exception;

/**
 * A response whose code is neither 0 nor 200. It carries the server's message, which the view
 * model shows as a toast.
 */
public class ServerException extends RuntimeException {
    public final String errorMessage;

    public ServerException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
