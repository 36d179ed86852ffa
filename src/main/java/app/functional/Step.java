package app.functional;

import runner.Runner;
import function.Block;

/**
 * Invoker returns either a whole Step or only its getValue result.
 */
public interface Step {
    Step setDirection(Block invocation);

    long getDuration();

    Step mergeWith(Step other);

    float getValue();

    Runner asInvoker();
}
