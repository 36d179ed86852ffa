/*
 * Holds DEFAULT_FLAG, a compile-time constant that Java inlines into its callers.
 */
package bookdetail;

public abstract class BookDetailFlags {
    public static final int DEFAULT_FLAG = 0;
}
