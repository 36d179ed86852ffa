/*
 * Declares a type that adds no members to PageConfig.
 */
package app.pageflip;

public interface BookCollectionAdapter extends PageConfig {
}
