/*
 * Applies an edit to a progress state, given two BookCollectionAdapter arguments.
 */
package app.input;

import app.policy.BookCollectionAdapter;
import app.progress.ProgressState;

public interface CommandVisitor {
    void applyEdit(ProgressState progressState, BookCollectionAdapter directExecutor, BookCollectionAdapter scheduler);
}
