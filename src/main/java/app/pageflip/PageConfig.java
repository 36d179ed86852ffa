package app.pageflip;

/**
 * The host of a page view and of its paginator: the reader screen (BookReadActivity), which the
 * views call back for chapter loads, page flips and centre taps.
 */
public interface PageConfig {
}
