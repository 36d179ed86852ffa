package app.network;

/**
 * Thrown before a request when the device has no usable network.
 */
public class NoConnectionException extends RuntimeException {
}
