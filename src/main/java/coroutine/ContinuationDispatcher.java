/*
 * Declares four operations on long values; runSuspend and resumeWith also take a Continuation and
 * return Object.
 */
package coroutine;

import continuation.Continuation;

public interface ContinuationDispatcher {
    long combine(long first, long second, int mode);

    Object runSuspend(long value, Continuation completion);

    long adjust(int mode, long value);

    Object resumeWith(long first, long second, Continuation completion);
}
