/*
 * Wraps a key press as a Kotlin no-argument function. The constructor captures the activity, key
 * code and event, and invoke passes them to MainActivity.handleKeyEvent and returns whatever that
 * call returns.
 */
package app.main;

import android.view.KeyEvent;

import com.selberen.module_main.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KeyEventAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int keyCode;
    public final KeyEvent keyEvent;

    public KeyEventAction(MainActivity activity, int keyCode, KeyEvent keyEvent) {
        // Arity 0 matches Function0, which is invoked with no arguments.
        super(0);
        this.activity = activity;
        this.keyCode = keyCode;
        this.keyEvent = keyEvent;
    }

    @Override
    public final Object invoke() {
        return MainActivity.handleKeyEvent(this.activity, this.keyCode, this.keyEvent);
    }
}
