/*
 * Continuation for AppUtils.execute: invokeSuspend stores the resumed value, sets the top bit of
 * label, and calls execute again with two zeros and itself.
 */
package coroutine;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppUtils delegate;

    public ExecuteContinuation(AppUtils delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.execute(0L, 0L, this);
    }
}
