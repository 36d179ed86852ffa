/*
 * Exposes a single-element static int array named lineHeightSpinner.
 */
package app.startup;

public abstract class CacheControlHeader {
    public static final int[] lineHeightSpinner = {2130968701};
}
