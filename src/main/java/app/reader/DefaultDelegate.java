/*
 * Concrete DelegateBase with no extra state; it only passes its Visitor upward.
 */
package app.reader;

import function.Visitor;

public final class DefaultDelegate extends DelegateBase {
    public DefaultDelegate(Visitor visitor) {
        super(visitor);
    }
}
