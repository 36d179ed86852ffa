/*
 * Only holds the constant 0; because the class is abstract, it cannot be instantiated directly.
 */
package app.network;

public abstract class NetworkInit {
    // Read (and not used) before each comment request.
    public static final int state = 0;
}
