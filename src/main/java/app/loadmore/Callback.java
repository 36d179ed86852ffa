package app.loadmore;

/**
 * This type has no members, so implementers take on no methods.
 */
public interface Callback {
}
