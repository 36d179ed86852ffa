package homemodule;

/**
 * The module application's companion; it has no members.
 */
public final class ModuleHomeCompanion {
}
