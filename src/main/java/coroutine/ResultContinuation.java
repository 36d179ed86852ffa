/*
 * Continuation for AppUtils.process: invokeSuspend stores the resumed value in value, sets the top
 * bit of label, and calls process again with 0 and itself.
 */
package coroutine;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final AppUtils delegate;

    public ResultContinuation(AppUtils delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(0L, this);
    }
}
