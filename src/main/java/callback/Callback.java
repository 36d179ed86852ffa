/*
 * An empty marker interface that declares no members for implementers.
 */
package callback;

public interface Callback {
}
