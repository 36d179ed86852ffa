/*
 * A one-argument Kotlin function that builds a single VersionChecker from the update checker and
 * emitter when constructed, then forwards every system configuration it is invoked with to that
 * checker and returns its result.
 */
package app.tasks;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the loaded system configuration to the update check (VersionChecker) of the given offer.
 */
public final class ConfigForwarder extends Lambda implements Function1 {
    public final VersionChecker checker;

    public ConfigForwarder(AppUpdateChecker appUpdateChecker, ObservableEmitter emitter) {
        super(1);
        this.checker = new VersionChecker(appUpdateChecker, emitter);
    }

    @Override
    public Object invoke(Object systemConfiguration) {
        return checker.invoke(systemConfiguration);
    }
}
