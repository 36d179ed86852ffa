package app.pageflip;

/**
 * The word listener handed to the paginator (its bookReader); declares no members.
 */
public interface Marker extends CacheControlHeader {
}
