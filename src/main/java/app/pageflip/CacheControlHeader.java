/*
 * Declares an empty interface with no members of its own.
 */
package app.pageflip;

public interface CacheControlHeader {
}
