/*
 * Adapts a Kotlin function to a LiveData Observer: every changed value, null included, is passed
 * straight to the function.
 */
package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a Kotlin function (the bind-phone screen's).
 */
public final class AppUtils implements Observer {
    public final int kind;
    public final Function1 function;

    public AppUtils(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is dropped.
        function.invoke(value);
    }
}
