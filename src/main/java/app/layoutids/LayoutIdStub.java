/*
 * Declares an empty final class with no fields or methods.
 */
package app.layoutids;

public final class LayoutIdStub {

}
