/*
 * Turns a two-argument callback, a CropGestureListener and an int flags value, into a retry on
 * either an activity or a fragment. invoke unpacks the arguments and hands them to invokeRetry.
 * There, switchId decides whether target is treated as a BaseComposeActivity (id 0) or a
 * BaseComposeFragment (any other id).
 */
package basecompose;

import com.selberen.library_base.compose.BaseComposeActivity;
import com.selberen.library_base.compose.BaseComposeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import coroutines.CropGestureListener;
import coroutines.SuspendContinuation;
import kotlin.Unit;

public final class ActivityRetryLambda extends Lambda implements Function2 {

    public final int switchId;
    /**
     * Must be a BaseComposeActivity when switchId is 0 and a BaseComposeFragment otherwise, or the
     * casts in invokeRetry throw ClassCastException.
     */
    public final Object target;

    public ActivityRetryLambda(int switchId, Object target) {
        super(2);
        this.switchId = switchId;
        this.target = target;
    }

    public final void invokeRetry(CropGestureListener task, int flags) {
        switch (switchId) {
            case 0:
                // Nothing changed: let the listener skip ahead if it can.
                if ((flags & 0xb) == 2) {
                    // With mask 0xb, flags 2 or 6 both give 2 and take this path, while flags 3
                    // gives 3 and goes straight to the target's retry. On this path task must be a
                    // SuspendContinuation, and a pending retry runs in place of a new one.
                    if (((SuspendContinuation) task).isRetryPending()) {
                        ((SuspendContinuation) task).retryNow();
                    } else {
                        ((BaseComposeActivity) target).retry();
                    }
                } else {
                    ((BaseComposeActivity) target).retry();
                }
                break;
            default:
                // The test is the same as in the activity branch, so each flags value leads to the
                // same choice; only the retry target differs.
                if ((flags & 0xb) == 2) {
                    if (((SuspendContinuation) task).isRetryPending()) {
                        ((SuspendContinuation) task).retryNow();
                    } else {
                        ((BaseComposeFragment) target).retry();
                    }
                } else {
                    ((BaseComposeFragment) target).retry();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument must be a Number, and its int value becomes the flags. The result is
        // always Unit.INSTANCE.
        invokeRetry((CropGestureListener) first, ((Number) second).intValue());
        return Unit.INSTANCE;
    }
}
