/*
 * Adapts a Kotlin Function1 to a LiveData Observer. onChanged passes each value, including null,
 * straight to the function and discards what the function returns.
 */
package adapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to a Kotlin function. Kind 1 is the only kind used.
 */
public final class FunctionObserver implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
