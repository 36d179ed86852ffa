/*
 * Declares a contract of chainable setters, a duration, a float value, merging with another step
 * and conversion to a Runner.
 */
package app.functional;

import runner.Runner;
import kotlin.jvm.functions.Function0;

public interface Step {
    Step setDirection(Function0 invocation);

    long getDuration();

    Step mergeWith(Step other);

    float getValue();

    Runner asInvoker();
}
