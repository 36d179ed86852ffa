package registry;

/**
 * ModuleMineApplication's companion object; it holds no state.
 */
public final class BookCollectionAdapter {
}
