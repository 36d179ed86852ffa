/*
 * Continuation for BookGridAdapter.resumeWith: invokeSuspend stores the resumed value, sets the
 * top bit of flags, and calls resumeWith again with two zeros and itself. The token, offset and
 * dispatcher fields are left untouched here.
 */
package coroutine;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class SuspendResult extends ContinuationImpl {
    public int flags;
    public Object result;
    public final BookGridAdapter scheduler;
    public long token;
    public long offset;
    public BookGridAdapter dispatcher;

    public SuspendResult(BookGridAdapter scheduler, Continuation completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.scheduler.resumeWith(0L, 0L, this);
    }
}
