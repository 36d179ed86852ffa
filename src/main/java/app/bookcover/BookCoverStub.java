/*
 * Declares an empty final class with no fields or methods.
 */
package app.bookcover;

public final class BookCoverStub {

}
