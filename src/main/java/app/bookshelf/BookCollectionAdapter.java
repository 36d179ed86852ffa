/*
 * Declares an empty final adapter class that holds no fields or methods.
 */
package app.bookshelf;

public final class BookCollectionAdapter {
}
