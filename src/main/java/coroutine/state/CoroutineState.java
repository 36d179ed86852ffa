/*
 * Declares three named states, COROUTINE_SUSPENDED, UNDECIDED and RESUMED, with no behaviour.
 */
package coroutine.state;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
