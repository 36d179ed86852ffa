/*
 * Runs with a DisposableEffectScope receiver. When the attached flag is false, it passes the scope
 * and a ValueChangeHandler built from the emitter and state flow to a static helper. In every case
 * it returns a fresh DisposeResult.
 */
package app.bookshelf.state;

import app.coroutines.StateFlow;
import app.decoration.coroutines.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.util.Scope;
import flow.EventEmitter;

public final class DisposableEffectImpl extends Lambda implements Function1 {
    public final Scope scope;
    public final StateFlow state;
    public final EventEmitter callback;
    public final boolean attached;

    public DisposableEffectImpl(boolean z, Scope scope, StateFlow stateFlow, EventEmitter onDispose) {
        // Passing 1 to the Lambda base sets the arity to one argument, matching invoke.
        super(1);
        this.attached = z;
        this.scope = scope;
        this.state = stateFlow;
        this.callback = onDispose;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast runs first, so an argument of another type throws ClassCastException before the
        // null check.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) object, "$this$DisposableEffect");
        if (!this.attached) {
            com.bumptech.glide.u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2.زهنضدسر(this.scope, null, 0, new ValueChangeHandler(this.callback, this.state, null), 3);
        }
        return new DisposeResult();
    }
}
