/*
 * Declares an empty final class with no fields or methods.
 */
package app.databinding2;

public final class LayoutBindings {
}
