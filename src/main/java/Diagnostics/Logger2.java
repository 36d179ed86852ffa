/*
 * Holds one compile-time constant that the splash module reads.
 */
package Diagnostics;

/**
 * Log level of the splash module: 0, nothing extra is logged.
 */
public final class Logger2 {
    public static final int DEBUG_LEVEL = 0;

    private Logger2() {
    }
}
