package app.bookshelf;

/**
 * ModuleBookShelfApplication's companion; it has no members of its own.
 */
public final class LayoutStub {
}
