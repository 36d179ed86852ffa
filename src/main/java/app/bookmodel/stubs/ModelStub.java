/*
 * Declares an empty final class in the stubs package, with no members.
 */
package app.bookmodel.stubs;

public final class ModelStub {

}
