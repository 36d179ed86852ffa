package bookdetail;

/**
 * ModuleBookDetailApplication's companion; it has no members of its own.
 */
public final class BookCollectionAdapter {
}
