/*
 * Empty focus-owner type; callers here cast it to DefaultFocusOwner before use.
 */
package app.focus;

public interface FocusOwner {}
