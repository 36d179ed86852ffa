package app.functional;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind is fixed at construction, so every invoke call on one instance takes the same branch.
 */
public final class Invoker extends Lambda implements Function0 {
    public final int kind;
    public final Step source;

    public Invoker(Step source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 yields the source's value; any other kind yields the source itself.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return source.getValue();
            default:
                return source;
        }
    }
}
