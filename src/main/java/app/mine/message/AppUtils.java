/*
 * Wraps a Function1 so that it can be registered as a LiveData Observer and also exposed as a
 * FunctionAdapter. Each onChanged value is passed straight to the function. equals and hashCode
 * both depend only on the wrapped function, so two wrappers of one function behave as the same
 * observer.
 */
package app.mine.message;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Observer that forwards every value to the wrapped function.
 */
public final class AppUtils implements Observer, FunctionAdapter {

    /**
     * Stored from the constructor; every branch of every switch does the same thing, so this value
     * does not change behaviour.
     */
    public final int type;
    public final Function1 callback;

    /**
     * Both branches store cb unchecked, so a null cb is only noticed later, when onChanged or
     * hashCode dereferences it.
     */
    public AppUtils(int id, Function1 cb) {
        this.type = id;
        switch (id) {
            case 0:
            case 1:
            case 2:
            default:
                this.callback = cb;
                return;
            case 3:
                this.callback = cb;
                return;
        }
    }

    /**
     * Returns the function that equals compares other adapters against.
     */
    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    /**
     * Equality ignores type: any Observer that is also a FunctionAdapter and whose getFunctionDelegate()
     * returns an equal function counts as equal, so wrappers of one function match.
     */
    @Override
    public final boolean equals(Object obj) {
        int id = this.type;
        Function1 function = this.callback;
        switch (id) {
            case 0:
            case 1:
            case 2:
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        int i = this.type;
        Function1 function = this.callback;
        switch (i) {
            case 0:
            case 1:
            case 2:
            default:
                // Hashing only the function keeps hashCode consistent with equals, so two wrappers
                // of one function land in the same hash bucket.
                return function.hashCode();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                // Passes the value unchanged, null included, and discards the function's return
                // value.
                this.callback.invoke(obj);
                return;
        }
    }
}
