package listeners;

/**
 * A pending request that a holder keeps a reference to.
 */
public interface RequestHandle {
}
