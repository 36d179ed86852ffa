package basecompose;

import com.selberen.library_base.compose.BaseComposeActivity;
import com.selberen.library_base.compose.BaseComposeFragment;

import callback.BiCallback;
import ui.compat.AbstractTask;
import coroutines.CropGestureListener;
import coroutines.SuspendContinuation;
import app.util.exception.UnitResult;

/**
 * Retries a BaseComposeActivity when switchId is 0 and a BaseComposeFragment for any other id.
 * target must be that type, or the cast throws ClassCastException.
 */
public final class ActivityRetryLambda extends AbstractTask implements BiCallback {

    public final int switchId;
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
        invokeRetry((CropGestureListener) first, ((Number) second).intValue());
        return UnitResult.OK;
    }
}
