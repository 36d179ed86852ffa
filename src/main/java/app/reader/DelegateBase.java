/*
 * Base type storing one Visitor in a public final field set at construction.
 */
package app.reader;

import function.Visitor;

public abstract class DelegateBase {
    public final Visitor delegate;

    public DelegateBase(Visitor delegate) {
        this.delegate = delegate;
    }
}
