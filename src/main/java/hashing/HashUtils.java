/*
 * One step of a hash chain: it adds the float's hash to the running value, then multiplies, with
 * int overflow wrapping. For example, hashFloat(0f, 1, 31) gives (0 + 1) * 31 = 31.
 */
package hashing;

/** A data class's hash step for a float field, in the form of app.layout.LayoutUtilsKt.hashCombine. */
public final class HashUtils {
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
