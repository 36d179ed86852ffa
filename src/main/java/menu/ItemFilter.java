/*
 * Predicate over Callback items: accept returns whether a given item passes.
 */
package menu;

public interface ItemFilter {
    boolean accept(Callback callback);
}
