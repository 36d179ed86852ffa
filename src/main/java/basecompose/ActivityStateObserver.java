/*
 * Drives an MVVM activity's screen from observed values, with switchId choosing how each value is
 * read. A LoadState value is turned into a case label through ActivityStateSwitchMap.loadStateMap
 * by its ordinal, and the matching show or hide method is called on the activity. A Boolean value
 * starts or stops the refresh indicator.
 */
package basecompose;

import com.selberen.library_base.compose.BaseComposeMvvmActivity;

import kotlin.jvm.internal.Intrinsics;
import app.loadmore.LoadState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * switchId 0 maps LoadState to a screen state and any other id toggles the refresh indicator. It
 * returns Unit.INSTANCE either way.
 */
public final class ActivityStateObserver extends Lambda implements Function1 {

    public final int switchId;
    public final BaseComposeMvvmActivity activity;

    public ActivityStateObserver(BaseComposeMvvmActivity activity, int switchId) {
        super(1);
        this.switchId = switchId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchId) {
            case 0:
                Throwable error;
                // Labels follow the table, not ordinal order: ordinal 3 gives 7 (showFailure),
                // ordinal 4 gives 6 (hideLoading), ordinal 5 gives 4 (showEmpty). A null value
                // gives -1 and matches no case, so the screen is left unchanged.
                switch (value == null ? -1 : ActivityStateSwitchMap.loadStateMap[((LoadState) value).ordinal()]) {
                    case 1:
                        activity.showLoading();
                        break;
                    case 2:
                        activity.showContent();
                        break;
                    case 3:
                        // The error state relies on the view model having stored a Throwable. If
                        // none is stored, checkNotNull throws NullPointerException before
                        // showError is called.
                        error = activity.getViewModel().getError();
                        Intrinsics.checkNotNull(error);
                        activity.showError(error);
                        break;
                    case 4:
                        activity.showEmpty();
                        break;
                    case 5:
                        activity.showNetworkError();
                        break;
                    case 6:
                        activity.hideLoading();
                        break;
                    case 7:
                        activity.showFailure();
                }

                return Unit.INSTANCE;
            default:
                Boolean refreshing = (Boolean) value;
                // A null Boolean fails here, reported under the parameter name "it", before the
                // unboxing below is reached.
                Intrinsics.checkNotNullParameter(refreshing, "it");
                if (refreshing) {
                    activity.setRefreshing(true);
                } else {
                    activity.stopRefreshing();
                }

                return Unit.INSTANCE;
        }
    }
}
