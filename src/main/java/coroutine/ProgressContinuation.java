/*
 * Continuation for BookGridAdapter.runSuspend: invokeSuspend saves the resumed value, sets the top
 * bit of label, and re-enters runSuspend with 0 and itself. The offset and dispatcher fields are
 * not set here.
 */
package coroutine;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public int label;
    public long offset;
    public BookGridAdapter dispatcher;
    public Object result;
    public final BookGridAdapter scheduler;

    public ProgressContinuation(BookGridAdapter scheduler, Continuation completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.runSuspend(0L, this);
    }
}
