/*
 * Holds the teenager-mode screen in target and, when the prompt calls invoke, starts
 * ExitTeenagerModeActivity from it and returns Unit. invoke never reads kind, so any target that
 * is not a TeenagerModeActivity throws ClassCastException.
 */
package callback;

import android.content.Intent;

import com.selberen.module_mine.ui.activity.teenager.exit.ExitTeenagerModeActivity;
import com.selberen.module_mine.ui.activity.teenager.mode.TeenagerModeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The teenager-mode screen's prompt action (kind 24): leave teenager mode, on the page that asks
 * for the password.
 */
public final class LambdaDispatcher extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        // Arity 0 matches Function0, so invoke takes no argument.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        TeenagerModeActivity activity = (TeenagerModeActivity) target;
        activity.startActivity(new Intent(activity, ExitTeenagerModeActivity.class));
        return Unit.INSTANCE;
    }
}
